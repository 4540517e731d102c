// Stand-in for androidx.activity's back-press classes, whose library is not reachable here: the
// members that Appyx's Node and nav models call. A dispatcher keeps the callbacks added to it
// until they are removed.
package androidx.activity

import androidx.lifecycle.LifecycleOwner

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.callbacks?.remove(this)
        dispatcher = null
    }
}

class OnBackPressedDispatcher {
    internal val callbacks = ArrayList<OnBackPressedCallback>()

    @Suppress("UNUSED_PARAMETER")
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        onBackPressedCallback.dispatcher = this
        callbacks += onBackPressedCallback
    }
}

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
