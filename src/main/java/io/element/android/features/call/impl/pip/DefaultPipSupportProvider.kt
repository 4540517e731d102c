/*
 * Reports whether the device supports picture-in-picture by asking the application context's
 * package manager for that system feature, and is bound app-wide as the PipSupportProvider
 * implementation.
 */
package io.element.android.features.call.impl.pip

import android.content.Context
import android.content.pm.PackageManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.element.android.libraries.core.bool.orFalse
import io.element.android.libraries.di.annotations.ApplicationContext

@ContributesBinding(AppScope::class)
@Inject
class DefaultPipSupportProvider(
    @ApplicationContext private val context: Context,
) : PipSupportProvider {
    override fun isPipSupported(): Boolean {
        // If the package manager is null, the safe call yields null, which orFalse resolves to a
        // Boolean.
        return context.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE).orFalse()
    }
}
