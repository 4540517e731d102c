/*
 * Logs the app build and the device once, reading the build metadata from the app graph.
 */
package io.element.android.x.info

import android.content.Context
import android.os.Build
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.x.di.AppGraph
import timber.log.Timber

/** Logs which build of the app runs, and on which device, once at start. */
fun logApplicationInfo(context: Context) {
    // Going through applicationContext lets any Context work. The cast throws if the application
    // is not a DependencyInjectionGraphOwner or its graph is not an AppGraph.
    val buildMeta = ((context.applicationContext as DependencyInjectionGraphOwner).graph as AppGraph).buildMeta
    // versionCode is a Long, which %d accepts, and the build type is logged lowercased, e.g. DEBUG
    // as "debug".
    Timber.i(
        "%s %s (%d), %s build, git %s@%s",
        buildMeta.applicationId,
        buildMeta.versionName,
        buildMeta.versionCode,
        buildMeta.buildType.name.lowercase(),
        buildMeta.gitBranchName,
        buildMeta.gitRevision,
    )
    Timber.i("Device: %s %s, Android %s (API %d)", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
}
