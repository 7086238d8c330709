// Stand-in for Crashlytics' DataTransport report sender (renamed): h is its transport, whose b is
// the transport context.
package M1;

import com.google.android.datatransport.runtime.TransportContext;

public class d {
    public static class Transport {
        public final TransportContext b;

        public Transport(TransportContext context) {
            this.b = context;
        }
    }

    public final Transport h;

    public d(Transport transport) {
        this.h = transport;
    }
}
