// Stand-in for datatransport's TransportRuntime (renamed): hands on to the served TransportRuntime
// and its uploader.
package K;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public class u_2 {
    /** The uploader: a sends the events of a context now. */
    public static class Sender {
        private final Uploader uploader;

        Sender(Uploader uploader) {
            this.uploader = uploader;
        }

        public void a(TransportContext context, int attemptNumber) {
            uploader.logAndUpdateState(context, attemptNumber);
        }
    }

    public final Sender d_2;

    private u_2(Uploader uploader) {
        this.d_2 = new Sender(uploader);
    }

    /** getInstance. */
    public static u_2 a() {
        return new u_2(TransportRuntime.getInstance().getUploader());
    }
}
