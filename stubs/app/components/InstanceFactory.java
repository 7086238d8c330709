// Stand-in for firebase-components' ComponentFactory (renamed).
package app.components;

import com.google.firebase.components.ComponentContainer;

public interface InstanceFactory {
    Object create(ComponentContainer container);
}
