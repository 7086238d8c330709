// Stand-in for Google Analytics for Firebase's delayed task (renamed): stop cancels it.
package measurement;

public class DelayedTask {
    public boolean scheduled;

    public void stop() {
        scheduled = false;
    }
}
