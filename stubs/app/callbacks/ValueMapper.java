// Stand-in for a renamed library callback that maps one value to another.
package app.callbacks;

public interface ValueMapper {
    Object a(Object value);
}
