// Stand-in for firebase-components' ComponentContainer (renamed): hands on to the served one.
package app.container;

import com.google.firebase.components.ComponentContainer;

public interface ComponentLookup extends ComponentContainer {
}
