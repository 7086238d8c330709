// Stand-in for a WorkManager job (renamed): the work it runs.
package app.room.tracker;

public interface TrackerJob extends Runnable {
}
