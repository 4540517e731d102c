// Stand-in for androidx.startup's Initializer, whose library is not reachable here: a component
// that AppInitializer creates once, after the components it depends on.
package androidx.startup

import android.content.Context

interface Initializer<T : Any> {
    fun create(context: Context): T

    fun dependencies(): List<Class<out Initializer<*>>>
}
