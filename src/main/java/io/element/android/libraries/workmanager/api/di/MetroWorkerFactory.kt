package io.element.android.libraries.workmanager.api.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dev.zacsweers.metro.Provider
import kotlin.reflect.KClass

/**
 * Creates the workers that the graph knows: each worker class is keyed to a provider of its
 * factory. Returns null for any other class.
 */
class MetroWorkerFactory(
    private val workerProviders: Map<KClass<out ListenableWorker>, Provider<WorkerInstanceFactory<*>>>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workerProviders.entries
        .firstOrNull { it.key.java.name == workerClassName }
        ?.value?.invoke()
        ?.create(workerParameters)

    /** Builds one kind of worker from its parameters. */
    fun interface WorkerInstanceFactory<T : ListenableWorker> {
        fun create(params: WorkerParameters): T
    }
}
