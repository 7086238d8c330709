// Stand-in for Google Analytics for Firebase's trigger registration task (renamed): marks the
// triggers registered.
package measurement;

public class TriggerRegistration implements Runnable {
    private final Triggers triggers;
    public boolean registered;

    public TriggerRegistration(Triggers triggers, int kind) {
        this.triggers = triggers;
    }

    @Override
    public void run() {
        triggers.checkInitialized();
        registered = true;
    }
}
