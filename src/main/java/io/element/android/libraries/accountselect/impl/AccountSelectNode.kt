/*
 * Shows the account picker. The presenter produces the screen state, and the view's back and
 * selection events go to a callback that the caller must pass in among the node's plugins.
 */
package io.element.android.libraries.accountselect.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.accountselect.api.AccountSelectEntryPoint

@ContributesNode(AppScope::class)
@AssistedInject
class AccountSelectNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val presenter: AccountSelectPresenter,
) : Node(buildContext, plugins = plugins) {

    /**
     * Construction fails unless exactly one Callback plugin is present, because singleOrNull
     * returns null both when there is none and when there are several.
     */
    private val callback: AccountSelectEntryPoint.Callback = requireNotNull(
        this.plugins.filterIsInstance<AccountSelectEntryPoint.Callback>().singleOrNull()
    ) { "Make sure to actually pass a Callback plugin to your node" }

    @Composable
    override fun View(modifier: Modifier) {
        val state: AccountSelectState = presenter.present()
        // The function references pass both events straight to the callback, so this node adds no
        // handling of its own.
        AccountSelectView(
            state = state,
            onBackClick = callback::onCancel,
            onAccountSelected = callback::onAccountSelected,
            modifier = modifier,
        )
    }
}
