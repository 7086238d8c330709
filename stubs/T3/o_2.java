// Stand-in for Guava's ImmutableMap.Builder (renamed): hands on to it.
package T3;

import com.google.common.collect.ImmutableMap;

public final class o_2 {
    private final ImmutableMap.Builder<Object, Object> builder;

    /** The second argument is the renamed runtime's kind of builder; 14 is the map builder. */
    public o_2(int expectedSize, int kind) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public o_2 e(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public s1.m b() {
        return new s1.m(builder.buildOrThrow());
    }
}
