/*
 * Reads string resources through the application context, formatting them with the given
 * arguments.
 */
package io.element.android.services.toolbox.impl.strings

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.element.android.libraries.di.annotations.ApplicationContext
import io.element.android.services.toolbox.api.strings.StringProvider

@ContributesBinding(AppScope::class)
@Inject
class AndroidStringProvider(
    @ApplicationContext private val context: Context,
) : StringProvider {
    /**
     * The spread passes formatArgs on as Java varargs, so they fill the resource's format
     * placeholders in order.
     */
    override fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)
}
