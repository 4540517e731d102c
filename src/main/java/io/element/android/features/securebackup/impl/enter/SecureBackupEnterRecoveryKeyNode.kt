/*
 * Shows the screen for entering a recovery key as an Appyx node. The presenter's composed state is
 * passed to SecureBackupEnterRecoveryKeyView. A successful entry is forwarded to a Callback plugin
 * from the parent, and a back click calls navigateUp.
 */
package io.element.android.features.securebackup.impl.enter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.di.SessionScope

@AssistedInject
@ContributesNode(SessionScope::class)
class SecureBackupEnterRecoveryKeyNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val presenter: SecureBackupEnterRecoveryKeyPresenter,
) : Node(
    buildContext = buildContext,
    plugins = plugins,
) {
    interface Callback : Plugin {
        fun onEnterRecoveryKeySuccess()
    }

    /**
     * This is resolved when the node is constructed. Because first() throws if the plugins list
     * holds no Callback, callers must supply one.
     */
    private val callback = plugins<Callback>().first()

    @Composable
    override fun View(modifier: Modifier) {
        // Runs inside composition, so each recomposition reads the presenter's current state for
        // the view.
        val state = presenter.present()
        SecureBackupEnterRecoveryKeyView(
            state = state,
            onSuccess = callback::onEnterRecoveryKeySuccess,
            onBackClick = ::navigateUp,
            modifier = modifier,
        )
    }
}
