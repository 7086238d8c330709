// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (renamed): b the session id, c the
// report file.
package F1;

import java.io.File;

public class a_2 {
    public final String b;
    public final File c;

    public a_2(String sessionId, File reportFile) {
        this.b = sessionId;
        this.c = reportFile;
    }
}
