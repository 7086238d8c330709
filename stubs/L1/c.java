// Stand-in for two renamed Firebase types merged under one name: Crashlytics' FileStore (c is its
// files folder) and the components' ComponentContainer, which it hands on to.
package L1;

import com.google.firebase.components.ComponentContainer;
import java.io.File;

public abstract class c implements ComponentContainer {
    public File c;
}
