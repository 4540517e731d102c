/*
 * Hosts the login password screen as an Appyx node: each composition of View reads state from the
 * injected LoginPasswordPresenter and hands it to LoginPasswordView along with a back handler.
 * Parents follow the screen through Callback plugins, which hear about back clicks and, after the
 * first frame, that the screen is shown.
 */
package io.element.android.features.login.impl.screens.loginpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode

/**
 * Node for the login password screen.
 */
@ContributesNode(AppScope::class)
@AssistedInject
class LoginPasswordNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    private val presenter: LoginPasswordPresenter,
) : Node(buildContext, plugins = plugins) {
    /**
     * Callback plugins are found in the node's plugin list; onShown has an empty default, so
     * implementers need only handle back.
     */
    interface Callback : Plugin {
        fun onBackClick()
        fun onShown(): Unit {}
    }

    private fun onBackClick() {
        plugins<Callback>().forEach { it.onBackClick() }
        // With no Callback plugin the node navigates up itself; when at least one exists,
        // navigation is left to the callbacks.
        if (plugins<Callback>().isEmpty()) {
            navigateUp()
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        // Keyed on Unit, the effect runs once when View enters composition and is not restarted on
        // recomposition.
        LaunchedEffect(Unit) {
            // Wait for the first frame before notifying the callbacks
            withFrameNanos { }
            // Each Callback plugin gets onShown, in plugin list order.
            plugins<Callback>().forEach { it.onShown() }
        }
        LoginPasswordView(
            state = state,
            onBackClick = ::onBackClick,
            modifier = modifier
        )
    }
}
