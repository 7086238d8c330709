// Stand-in for Google Analytics for Firebase's upload monitor (renamed).
package measurement;

public class ServiceMonitor {
    public final UploadService service;

    public ServiceMonitor(UploadService service) {
        this.service = service;
    }
}
