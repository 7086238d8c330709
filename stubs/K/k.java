// Stand-in for Hilt's ApplicationContextModule (renamed): holds the application.
package K;

import android.app.Application;

public final class k {
    public final Application application;

    public k(Application application) {
        this.application = application;
    }
}
