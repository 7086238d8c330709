// Stand-in for a renamed library type that is only keyed by class in a map; it declares nothing.
package V1;

public interface a_2 {
}
