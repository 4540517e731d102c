package io.element.android.features.roomdetails.impl.securityandprivacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedInject
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.AssistedMarker
import io.element.android.annotations.ContributesNode
import io.element.android.libraries.di.RoomScope
import kotlin.jvm.JvmStatic

@AssistedInject
@ContributesNode(RoomScope::class)
class SecurityAndPrivacyNode(
    @Assisted buildContext: BuildContext,
    @Assisted plugins: List<Plugin>,
    presenterFactory: SecurityAndPrivacyPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * Construction fails with NoSuchElementException unless plugins holds a
     * SecurityAndPrivacyNavigator; if there are several, the first one is used.
     */
    private val navigator: SecurityAndPrivacyNavigator = plugins<SecurityAndPrivacyNavigator>().first()
    /**
     * There is one presenter per node, bound to this navigator for the node's whole life.
     */
    private val presenter = presenterFactory.create(navigator)

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        // Back clicks go straight to navigateUp rather than through the navigator.
        SecurityAndPrivacyView(
            state = state,
            onBackClick = ::navigateUp,
            modifier = modifier,
        )
    }

    @AssistedMarker
    class MetroFactory private constructor(
        private val presenterFactory: Provider<SecurityAndPrivacyPresenter.Factory>,
    ) {
        /**
         * The presenter factory is fetched from the provider on every call, not once when this
         * MetroFactory is created.
         */
        fun invoke(buildContext: BuildContext, plugins: List<Plugin>): SecurityAndPrivacyNode {
            return newInstance(buildContext, plugins, presenterFactory.invoke())
        }

        // Mirrors the assisted constructor signature; never invoked at runtime.
        fun mirrorFunction(
            @Assisted buildContext: BuildContext,
            @Assisted plugins: List<Plugin>,
            presenterFactory: SecurityAndPrivacyPresenter.Factory,
        ): SecurityAndPrivacyNode {
            throw IllegalStateException("Never called")
        }

        companion object {
            /**
             * create only wraps the provider; nothing is resolved until invoke.
             */
            @JvmStatic
            fun create(presenterFactory: Provider<SecurityAndPrivacyPresenter.Factory>): MetroFactory {
                return MetroFactory(presenterFactory)
            }

            @JvmStatic
            fun newInstance(
                buildContext: BuildContext,
                plugins: List<Plugin>,
                presenterFactory: SecurityAndPrivacyPresenter.Factory,
            ): SecurityAndPrivacyNode {
                return SecurityAndPrivacyNode(buildContext, plugins, presenterFactory)
            }
        }
    }
}
