// Stand-in for a task runner (renamed): runs its numbered steps on its executor.
package app.tasks;

import java.util.concurrent.Executor;

public abstract class TaskRunner {
    public final Executor executor;

    protected TaskRunner(Executor executor) {
        this.executor = executor;
    }

    /** Runs the step with this number. */
    public abstract void step(int action);
}
