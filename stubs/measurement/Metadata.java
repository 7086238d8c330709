// Stand-in for Google Analytics for Firebase's upload metadata (renamed): when uploads were first
// set up.
package measurement;

import java.util.concurrent.atomic.AtomicLong;

public class Metadata extends Component {
    private final UploadService service;
    public final AtomicLong initTime = new AtomicLong();

    public Metadata(UploadService service) {
        super(service.runtime);
        this.service = service;
    }

    @Override
    public void initialize() {
        super.initialize();
        service.initializedCount++;
    }
}
