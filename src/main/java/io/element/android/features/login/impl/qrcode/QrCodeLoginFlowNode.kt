/*
 * Navigation node for QR-code sign-in: an Appyx back stack that begins at the scan screen, plus a
 * dependency graph built once per node and exposed through DependencyInjectionGraphOwner. The back
 * stack keeps its entries in the build context's saved-state map, so every NavTarget must be
 * Parcelable to be restored.
 */
package io.element.android.features.login.impl.qrcode

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode
import io.element.android.libraries.architecture.BackstackView
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import kotlinx.parcelize.Parcelize

/**
 * The QR-code login flow; it owns the graph of its screens, which starts at the scan screen.
 */
@ContributesNode(AppScope::class)
@AssistedInject
class QrCodeLoginFlowNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    graphFactory: QrCodeLoginGraph.Factory,
) : BaseFlowNode<QrCodeLoginFlowNode.NavTarget>(
    backstack = BackStack(
        initialElement = NavTarget.Scan,
        savedStateMap = buildContext.savedStateMap,
    ),
    buildContext = buildContext,
    plugins = plugins,
), DependencyInjectionGraphOwner {
    /**
     * Built once, when the node is constructed, and kept for the node's lifetime.
     */
    override val graph = graphFactory.create()

    sealed interface NavTarget : Parcelable {
        // A data object, so the restored value is equal to the one that was saved.
        @Parcelize data object Scan : NavTarget
    }

    /**
     * The when runs over a sealed interface, so adding a NavTarget without a branch here fails to
     * compile.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Scan -> createNode<QrCodeScanNode>(buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        BackstackView(modifier)
    }
}
