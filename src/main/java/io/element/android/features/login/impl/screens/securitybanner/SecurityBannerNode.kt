/*
 * Hosts the security banner in the navigation tree. It builds one presenter when the node is
 * created and shows that presenter's state through SecurityBannerView. It turns the view's accept
 * and decline clicks into calls on the node's Callback plugins.
 */
package io.element.android.features.login.impl.screens.securitybanner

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
class SecurityBannerNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    presenterFactory: SecurityBannerPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * Accept continues to the banner's next action and Decline removes the banner; the flow also
     * takes the next action's own continuations.
     */
    interface Callback : Plugin {
        fun onAccept()
        fun onDecline()
        fun onContinueLoginPassword()
        fun onContinueMas()
        fun onDirectMasRefreshFailed()
    }

    /**
     * Created once with the node, so every recomposition of View reuses the same presenter object.
     */
    private val presenter = presenterFactory.create()

    @Composable
    override fun View(modifier: Modifier) {
        // Each click is passed to all Callback plugins in list order; with none attached, a click
        // does nothing.
        SecurityBannerView(
            state = presenter.present(),
            onAccept = { plugins<Callback>().forEach { it.onAccept() } },
            onDecline = { plugins<Callback>().forEach { it.onDecline() } },
            modifier = modifier,
        )
    }
}
