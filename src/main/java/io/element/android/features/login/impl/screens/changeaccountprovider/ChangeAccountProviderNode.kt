/*
 * Appyx node for the change-account-provider screen. On each composition it renders
 * ChangeAccountProviderView from the injected presenter's state and forwards every view callback
 * to each Callback plugin attached to the node. The view's selection progress maps to
 * onProviderSelectionStarted, onDone and onProviderSelectionFailed, while back and Other map to
 * their own methods. With no Callback plugin attached, taps change only the presenter's own state.
 */
package io.element.android.features.login.impl.screens.changeaccountprovider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode

@ContributesNode(AppScope::class)
@AssistedInject
class ChangeAccountProviderNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val presenter: ChangeAccountProviderPresenter,
) : Node(buildContext, plugins = plugins) {
    interface Callback : Plugin {
        fun onDone()
        fun onOtherClick()
        fun onBackClick()
        fun onProviderSelectionStarted()
        fun onProviderSelectionFailed()
    }

    private fun callback(action: Callback.() -> Unit) = plugins<Callback>().forEach(action)

    @Composable
    override fun View(modifier: Modifier) {
        ChangeAccountProviderView(
            state = presenter.present(),
            onBackClick = { callback { onBackClick() } },
            onOtherClick = { callback { onOtherClick() } },
            onDone = { callback { onDone() } },
            onSelectionStarted = { callback { onProviderSelectionStarted() } },
            onSelectionFailed = { callback { onProviderSelectionFailed() } },
            modifier = modifier,
        )
    }
}
