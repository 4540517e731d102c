// Stand-in for androidx.startup's AppInitializer, whose library is not reachable here: runs each
// Initializer's create once per application, its dependencies first, and keeps the result.
package androidx.startup

import android.content.Context

class AppInitializer private constructor(private val context: Context) {
    private val initialized = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> initializeComponent(component: Class<out Initializer<T>>): T =
        synchronized(initialized) { initialize(component, HashSet()) as T }

    private fun initialize(component: Class<out Initializer<*>>, initializing: MutableSet<Class<*>>): Any {
        initialized[component]?.let { return it }
        check(initializing.add(component)) { "Cannot initialize ${component.name}. Cycle detected." }
        val initializer = component.getDeclaredConstructor().newInstance()
        initializer.dependencies().forEach { initialize(it, initializing) }
        return initializer.create(context).also {
            initializing.remove(component)
            initialized[component] = it
        }
    }

    companion object {
        private var instance: AppInitializer? = null

        /** One instance per application: a new application (a new process, or a test host's next one) gets its own. */
        @Synchronized
        fun getInstance(context: Context): AppInitializer {
            val applicationContext = context.applicationContext
            return instance?.takeIf { it.context === applicationContext }
                ?: AppInitializer(applicationContext).also { instance = it }
        }
    }
}
