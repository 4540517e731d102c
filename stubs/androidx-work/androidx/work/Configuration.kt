// Stand-in for androidx.work's Configuration, whose library is not reachable here: holds the
// worker factory that the application hands to WorkManager.
package androidx.work

class Configuration private constructor(val workerFactory: WorkerFactory) {
    class Builder {
        private var workerFactory: WorkerFactory? = null

        fun setWorkerFactory(workerFactory: WorkerFactory): Builder = apply { this.workerFactory = workerFactory }

        fun build(): Configuration = Configuration(checkNotNull(workerFactory) { "No worker factory set" })
    }

    /** Implemented by the application that gives WorkManager its configuration. */
    interface Provider {
        val workManagerConfiguration: Configuration
    }
}
