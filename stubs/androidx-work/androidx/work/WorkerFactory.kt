// Stand-in for androidx.work's worker types, whose library is not reachable here: the factory
// that WorkManager asks for a worker by class name, the worker and its parameters.
package androidx.work

import android.content.Context

abstract class WorkerFactory {
    /** Returns the worker for [workerClassName], or null when this factory does not know it. */
    abstract fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker?
}

abstract class ListenableWorker(
    val applicationContext: Context,
    val workerParameters: WorkerParameters,
)

class WorkerParameters
