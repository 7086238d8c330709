// Stand-in for Guava's ImmutableMap (renamed): an unmodifiable map that hands on to it.
package s1;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractMap;
import java.util.Set;

public final class m extends AbstractMap<Object, Object> {
    private final ImmutableMap<Object, Object> map;

    public m(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    /** RegularImmutableMap.create: the first size key/value pairs of alternating keys and values. */
    public static m a(int size, Object[] keysAndValues, Object builder) {
        ImmutableMap.Builder<Object, Object> b = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            b.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return new m(b.buildOrThrow());
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
