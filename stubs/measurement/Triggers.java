// Stand-in for Google Analytics for Firebase's trigger registration component (renamed).
package measurement;

import kotlinx.coroutines.Job;

public class Triggers extends Component {
    public Job pendingJob;

    public Triggers(Object runtime) {
        super(runtime);
    }
}
