// Stand-in for kotlinx-serialization's SerialModuleImpl (renamed); f is its
// hasInterfaceContextualSerializers flag.
package U3;

public abstract class d extends f {
    public boolean f;
}
