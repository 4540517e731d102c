/*
 * Appyx node that shows the desktop notice screen: when View is composed it takes state from the
 * injected presenter and passes it to DesktopNoticeView, sending back and continue clicks to the
 * parent. The parent must pass a Callback among the plugins, because the callback field is
 * resolved when the node is constructed.
 */
package io.element.android.features.linknewdevice.impl.screens.desktop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.di.SessionScope

@ContributesNode(SessionScope::class)
@AssistedInject
class DesktopNoticeNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val presenter: DesktopNoticePresenter,
) : Node(buildContext, plugins = plugins) {
    /**
     * Implemented by the parent node to handle this screen's navigation; navigateToQrCodeScanner
     * is what the continue action triggers.
     */
    interface Callback : Plugin {
        fun navigateBack()
        fun navigateToQrCodeScanner()
    }

    // Exactly one Callback plugin is expected among the node's plugins.
    private val callback: Callback = requireNotNull(this.plugins.filterIsInstance<Callback>().singleOrNull()) {
        "Make sure to actually pass a Callback plugin to your node"
    }

    @Composable
    override fun View(modifier: Modifier) {
        // State is read from the presenter during this composition and handed straight to the
        // view, together with the callback method references.
        val state = presenter.present()
        DesktopNoticeView(
            state = state,
            onNavigateBack = callback::navigateBack,
            onContinueClick = callback::navigateToQrCodeScanner,
            modifier = modifier,
        )
    }
}
