// Stand-in for a play-services-base internal (renamed): a connection callback and the API manager
// that owns it.
package connection;

public class ConnectionCallback {
    public final Object owner;

    public ConnectionCallback(Object owner) {
        this.owner = owner;
    }
}
