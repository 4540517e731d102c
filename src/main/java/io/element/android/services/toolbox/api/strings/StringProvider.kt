package io.element.android.services.toolbox.api.strings

import androidx.annotation.StringRes

/** Reads the app's string resources outside of composables. */
interface StringProvider {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String
}
