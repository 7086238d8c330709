// Stand-in for the Meta mediation adapter's native ad (renamed): d is the callback told when the
// video ends.
package G;

public class e {
    public interface VideoCallback {
        void onVideoComplete();
    }

    public VideoCallback d;
}
