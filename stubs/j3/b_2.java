// Stand-in for Kotlin's EnumEntriesList (renamed): the entries of an enum as an immutable list.
package j3;

import java.util.AbstractList;

public final class b_2<T> extends AbstractList<T> {
    private final T[] entries;

    public b_2(T[] entries) {
        this.entries = entries;
    }

    @Override
    public T get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
