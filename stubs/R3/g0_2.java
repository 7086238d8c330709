// Stand-in for kotlinx-serialization's PluginGeneratedSerialDescriptor (renamed): e the element
// names, g(i) the descriptor of element i.
package R3;

public class g0_2 {
    public final String[] e;
    private final P3.g[] elements;

    public g0_2(String[] elementNames, P3.g[] elements) {
        this.e = elementNames;
        this.elements = elements;
    }

    public P3.g g(int index) {
        return elements[index];
    }
}
