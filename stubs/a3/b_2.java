// Stand-in for Dagger's LazyClassKeyMap (renamed): a map keyed by class names, looked up by class.
package a3;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class b_2 extends AbstractMap<Class<?>, Boolean> {
    private final Map<Class<?>, Boolean> map;

    @SuppressWarnings("unchecked")
    public b_2(Map<?, ?> byClassName) {
        map = LazyClassKeyMap.of((Map<String, Boolean>) byClassName);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Boolean get(Object key) {
        return map.get(key);
    }

    @Override
    public Set<Entry<Class<?>, Boolean>> entrySet() {
        return map.entrySet();
    }
}
