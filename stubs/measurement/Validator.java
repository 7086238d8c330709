// Stand-in for a Google Analytics for Firebase upload component (renamed): counts itself into the
// service once initialized.
package measurement;

public class Validator extends Component {
    private final UploadService service;

    public Validator(UploadService service, int kind) {
        super(service.runtime);
        this.service = service;
    }

    @Override
    public void initialize() {
        super.initialize();
        service.initializedCount++;
    }
}
