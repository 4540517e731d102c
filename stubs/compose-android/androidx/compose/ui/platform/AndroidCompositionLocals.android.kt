// Stand-in for the Android-only part of androidx.compose.ui, which is not reachable here: the
// Context that Compose code reads. The host (the launcher activity's setContent, or a test's
// scene) provides it.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

/** The lifecycle owner that Appyx's nodes read; Compose Desktop's scenes provide it under its multiplatform name. */
val LocalLifecycleOwner get() = androidx.lifecycle.compose.LocalLifecycleOwner
