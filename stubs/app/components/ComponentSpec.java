// Stand-in for firebase-components' Component (renamed): factory makes its instance.
package app.components;

public class ComponentSpec {
    public final InstanceFactory factory;

    public ComponentSpec(InstanceFactory factory) {
        this.factory = factory;
    }
}
