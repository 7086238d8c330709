// Stand-in for a Google Analytics for Firebase upload component (renamed): counts itself into the
// service once initialized.
package measurement;

public class Cache extends Component {
    private final UploadService service;

    public Cache(UploadService service) {
        super(service.runtime);
        this.service = service;
    }

    @Override
    public void initialize() {
        super.initialize();
        service.initializedCount++;
    }
}
