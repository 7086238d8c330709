// Stand-in for Hilt's GeneratedComponentManager under the name the renamed Hilt runtime gave it:
// c() is generatedComponent(), so the real EntryPoints/EntryPointAccessors reach the component.
package Z2;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
