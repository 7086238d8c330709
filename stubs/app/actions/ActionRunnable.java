// Stand-in for a task runner's step runnable (renamed): runs one numbered step of the runner.
package app.actions;

import app.tasks.TaskRunner;

public class ActionRunnable implements Runnable {
    private final TaskRunner runner;
    private final int action;

    public ActionRunnable(TaskRunner runner, int action) {
        this.runner = runner;
        this.action = action;
    }

    @Override
    public void run() {
        runner.step(action);
    }
}
