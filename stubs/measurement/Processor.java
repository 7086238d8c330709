// Stand-in for a Google Analytics for Firebase upload component (renamed): counts itself into the
// service once initialized.
package measurement;

public class Processor extends Component {
    private final UploadService service;

    public Processor(UploadService service) {
        super(service.runtime);
        this.service = service;
    }

    @Override
    public void initialize() {
        super.initialize();
        service.initializedCount++;
    }
}
