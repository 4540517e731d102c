/*
 * Builds the root navigation node from the graph's factory, shows it under a theme built from
 * enterprise colours, and feeds the activity's lifecycle to the node by hand. The start callbacks
 * raise the node's state after super, and the stop callbacks lower it before super. New intents
 * that carry a link are posted to the app-wide OAuth action flow.
 */
package io.element.android.x

import androidx.activity.ComponentActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.build
import io.element.android.appnav.RootFlowNode
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.libraries.oauth.api.OAuthAction
import io.element.android.x.di.AppGraph

/** The launcher activity: shows the root node, which lives as long as the activity. */
class MainActivity : ComponentActivity() {
    /**
     * Set in onCreate; reading it earlier throws, since it is lateinit.
     */
    lateinit var rootNode: Node
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val graph = (application as DependencyInjectionGraphOwner).graph as AppGraph
        // Throws IllegalStateException if the graph has no factory bound for RootFlowNode.
        val factory = checkNotNull(graph.nodeFactories()[RootFlowNode::class])
        // The integration point is attached before build(). It receives savedInstanceState, while
        // the build context gets no saved state map.
        rootNode = factory.create(BuildContext.root(savedStateMap = null), emptyList()).also {
            it.integrationPoint = ActivityIntegrationPoint(this, savedInstanceState)
        }.build()
        // Only CREATED here; onStart and onResume raise the state further.
        rootNode.updateLifecycleState(Lifecycle.State.CREATED)
        val enterpriseService = graph.enterpriseService()
        setContent {
            // The enterprise palettes, read again whenever the theme changes.
            val themeVersion by enterpriseService.getThemeVersionFlow().collectAsState()
            // Keyed on themeVersion, so both palettes are read again only when the version
            // changes, not on every recomposition.
            val light = remember(themeVersion) { enterpriseService.semanticColorsLight() }
            val dark = remember(themeVersion) { enterpriseService.semanticColorsDark() }
            ElementTheme(compoundLight = light, compoundDark = dark) { rootNode.Compose() }
        }
    }

    /** A link to the app, such as the browser's redirect at the end of an OAuth sign-in. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without data returns here and posts nothing.
        val url = intent.data?.toString() ?: return
        ((application as DependencyInjectionGraphOwner).graph as AppGraph).oAuthActionFlow.post(OAuthAction.Success(url))
    }

    override fun onStart() {
        super.onStart()
        rootNode.updateLifecycleState(Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        rootNode.updateLifecycleState(Lifecycle.State.RESUMED)
    }

    override fun onPause() {
        rootNode.updateLifecycleState(Lifecycle.State.STARTED)
        super.onPause()
    }

    override fun onStop() {
        rootNode.updateLifecycleState(Lifecycle.State.CREATED)
        super.onStop()
    }

    override fun onDestroy() {
        rootNode.updateLifecycleState(Lifecycle.State.DESTROYED)
        super.onDestroy()
    }
}
