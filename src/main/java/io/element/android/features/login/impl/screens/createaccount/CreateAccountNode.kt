/*
 * Node that shows its Inputs URL as centred secondary text. The first time its view is composed,
 * it opens that URL in a Chrome custom tab matched to the app's light or dark theme.
 */
package io.element.android.features.login.impl.screens.createaccount

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.core.plugin.plugins
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import io.element.android.annotations.ContributesNode
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.androidutils.browser.openUrlInChromeCustomTab
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * Account creation on the provider's web registration page at [Inputs.url], opened in the browser
 * when the screen first shows.
 */
@ContributesNode(AppScope::class)
@AssistedInject
class CreateAccountNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
) : Node(buildContext, plugins = plugins) {
    data class Inputs(val url: String) : NodeInputs

    /**
     * Read at construction from exactly one Inputs plugin; single() throws when there are none or
     * several.
     */
    private val url = plugins<Inputs>().single().url
    /**
     * Lives on the node, not in the composition, so returning to this screen doesn't reopen the
     * tab. It isn't saved state, so a new node instance opens the URL again.
     */
    private var opened = false

    @Composable
    override fun View(modifier: Modifier) {
        // Context and theme are read here, in composition, because the effect's block isn't
        // composable and can't read them.
        val context = LocalContext.current
        val darkTheme = !ElementTheme.isLightTheme
        // Keyed on Unit, so it runs on each entry into composition; the opened flag lets only the
        // first run open the URL.
        LaunchedEffect(Unit) {
            if (!opened) {
                opened = true
                openUrlInChromeCustomTab(context, null, darkTheme, url)
            }
        }
        Box(modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            Text(url, color = ElementTheme.colors.textSecondary)
        }
    }
}
