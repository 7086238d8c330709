// Stand-in for Crashlytics' DataTransport report sender (renamed): h is its transport, whose b is
// the transport context.
package M1;

public class d {
    public static class Transport {
        public final K.j b;

        public Transport(K.j context) {
            this.b = context;
        }
    }

    public final Transport h;

    public d(Transport transport) {
        this.h = transport;
    }
}
