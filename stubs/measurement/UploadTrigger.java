// Stand-in for Google Analytics for Firebase's upload alarm (renamed): the service it wakes.
package measurement;

public class UploadTrigger {
    public final UploadService service;

    public UploadTrigger(UploadService service) {
        this.service = service;
    }
}
