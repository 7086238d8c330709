// Stand-in for firebase-components' ComponentFactory (renamed).
package app.components;

import app.container.ComponentLookup;

public interface InstanceFactory {
    Object create(ComponentLookup container);
}
