// Stand-in for a WorkManager runnable body (renamed): runs the job.
package androidx.work

import app.room.tracker.TrackerJob

fun e(job: TrackerJob) {
    job.run()
}
