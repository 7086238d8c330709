// Stand-in for Google Analytics for Firebase's service call (renamed): sends the app info to the
// connected service, which is recorded as sent here.
package measurement;

public class ServiceTask implements Runnable {
    private final ServiceClient client;
    private final AppInfo appInfo;
    public boolean sent;

    public ServiceTask(ServiceClient client, AppInfo appInfo, int kind) {
        this.client = client;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        sent = client.connected && appInfo != null;
    }
}
