/*
 * Appyx node for a room's security and privacy screen: it pulls its navigator from the plugins it
 * was built with, creates the presenter around that navigator, and on each composition renders the
 * presenter's state, with back clicks going to navigateUp.
 */
package io.element.android.features.roomdetails.impl.securityandprivacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.di.RoomScope

@AssistedInject
@ContributesNode(RoomScope::class)
class SecurityAndPrivacyNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    presenterFactory: SecurityAndPrivacyPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * first() throws NoSuchElementException when no SecurityAndPrivacyNavigator plugin was
     * supplied, so whoever creates this node must include one.
     */
    private val navigator: SecurityAndPrivacyNavigator = plugins<SecurityAndPrivacyNavigator>().first()
    private val presenter = presenterFactory.create(navigator)

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        SecurityAndPrivacyView(
            state = state,
            onBackClick = ::navigateUp,
            modifier = modifier,
        )
    }
}
