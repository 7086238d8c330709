// Stand-in for kotlinx-serialization's SerialDescriptorImpl (renamed): e the element names, f their
// descriptors.
package P3;

public class h_2 {
    public final String[] e;
    public final g[] f;
    /** The type parameters' descriptors. */
    public g[] j = new g[0];

    public h_2(String[] elementNames, g[] elementDescriptors) {
        this.e = elementNames;
        this.f = elementDescriptors;
    }
}
