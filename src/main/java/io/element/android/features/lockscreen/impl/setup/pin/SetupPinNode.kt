/*
 * Screen for setting up a PIN. Each time View composes, it asks the injected presenter for the
 * current state and passes that state to SetupPinView, along with this node's navigateUp as the
 * way back.
 */
package io.element.android.features.lockscreen.impl.setup.pin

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
class SetupPinNode @AssistedInject constructor(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val presenter: SetupPinPresenter
) : Node(buildContext, plugins = plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        // The navigateUp callback is passed by position, not by name, so it must stay in the
        // second parameter slot of SetupPinView.
        SetupPinView(
            state = state,
            this::navigateUp,
            modifier = modifier,
        )
    }
}
