// Stand-in for androidx.activity.compose, whose library is not reachable here. Compose Desktop
// cannot draw into an Android window, so setContent keeps the activity's content, with the
// activity as LocalContext and LocalActivity, for the host (the run command, a test) to render
// with Compose Desktop. No back-press owner is provided, so Appyx's Node registers no callback.
package androidx.activity.compose

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import java.util.WeakHashMap

val LocalActivity = compositionLocalOf<Activity?> { null }

object LocalOnBackPressedDispatcherOwner {
    private val LocalOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    val current: OnBackPressedDispatcherOwner?
        @Composable get() = LocalOwner.current
}

private val contents = WeakHashMap<Activity, @Composable () -> Unit>()

@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val activity = this
    contents[activity] = {
        CompositionLocalProvider(LocalContext provides activity, LocalActivity provides activity) { content() }
    }
}

/** The content that the activity set last, or null before setContent. */
val Activity.content: (@Composable () -> Unit)? get() = contents[this]
