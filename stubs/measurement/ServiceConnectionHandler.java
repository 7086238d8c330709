// Stand-in for Google Analytics for Firebase's service connection (renamed): the client it serves.
package measurement;

public class ServiceConnectionHandler {
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
