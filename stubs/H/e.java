// Stand-in for datatransport's Transformer (renamed).
package H;

public interface e {
    Object apply(Object value);
}
