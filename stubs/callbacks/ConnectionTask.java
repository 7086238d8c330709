// Stand-in for a Google Analytics for Firebase internal (renamed): a task for the service
// connection handler.
package callbacks;

public class ConnectionTask {
    public final Object handler;

    public ConnectionTask(Object handler) {
        this.handler = handler;
    }
}
