/*
 * Gives the desktop notice its state, which is a single object with no data, so nothing is
 * remembered.
 */
package io.element.android.features.linknewdevice.impl.screens.desktop

import androidx.compose.runtime.Composable
import dev.zacsweers.metro.Inject
import io.element.android.libraries.architecture.Presenter

@Inject
class DesktopNoticePresenter : Presenter<DesktopNoticeState> {
    @Composable
    override fun present(): DesktopNoticeState = DesktopNoticeState
}
