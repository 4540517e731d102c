/*
 * Shows the bug-report screen. On each composition it reads state from the injected
 * BugReportPresenter and passes it to BugReportView. Both back and done call navigateUp, so either
 * one leaves this node the same way.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode

@ContributesNode(AppScope::class)
@AssistedInject
class BugReportNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val presenter: BugReportPresenter,
) : Node(buildContext, plugins = plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        BugReportView(
            state = state,
            onBackClick = ::navigateUp,
            onDone = ::navigateUp,
            modifier = modifier,
        )
    }
}
