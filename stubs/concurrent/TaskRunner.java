// Stand-in for OkHttp's TaskRunner (renamed): runs queued tasks on its backend's threads.
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    /** The threads the tasks run on. */
    public static class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }

    /** A named queue of tasks. */
    public static class TaskQueue {
        public final String name;

        public TaskQueue(String name) {
            this.name = name;
        }
    }

    /** A task: runOnce runs it once. */
    public abstract static class Task {
        public final String name;
        public TaskQueue queue;

        protected Task(String name) {
            this.name = name;
        }

        public abstract void runOnce();
    }

    public final Backend backend;
    private final ArrayDeque<Task> ready = new ArrayDeque<>();

    public TaskRunner(Backend backend) {
        this.backend = backend;
    }

    public synchronized void schedule(Task task, TaskQueue queue) {
        task.queue = queue;
        ready.add(task);
    }

    /** The next task to run, or null when none is ready. Called holding this runner's lock. */
    public Task awaitTaskToRun() {
        return ready.poll();
    }

    public static void runTask(TaskRunner runner, Task task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        try {
            task.runOnce();
        } finally {
            thread.setName(oldName);
        }
    }
}
