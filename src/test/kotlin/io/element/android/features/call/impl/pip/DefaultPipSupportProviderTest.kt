/*
 * Checks that DefaultPipSupportProvider answers according to the package manager's
 * picture-in-picture feature. One provider is asked twice, once with the shadow feature set to
 * true and once set to false, which also shows that the answer is read on each call and not fixed
 * when the provider is built.
 */
package io.element.android.features.call.impl.pip

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultPipSupportProviderTest {
    @Test
    fun `picture-in-picture is supported when the device has the feature`() {
        val context = RuntimeEnvironment.getApplication()
        val provider = DefaultPipSupportProvider(context)

        // map runs in list order, and each step sets the feature before it queries the provider.
        val answers = listOf(true, false).map { hasFeature ->
            shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, hasFeature)
            provider.isPipSupported()
        }

        assertEquals(listOf(true, false), answers)
    }
}
