// Stand-in for Google Analytics for Firebase's utils (renamed): the service version and eligibility.
package measurement;

public class Utils extends Component {
    public int serviceVersion;
    public long triggerEligibility;

    public Utils(Object runtime) {
        super(runtime);
    }

    public int getServiceVersion() {
        return serviceVersion;
    }

    public long getTriggerEligibility() {
        return triggerEligibility;
    }

    public boolean matchesTarget(String packageName, String targetId) {
        return targetId != null && targetId.equals(packageName);
    }
}
