/*
 * Declares a single check on whether picture-in-picture is supported.
 */
package io.element.android.features.call.impl.pip

interface PipSupportProvider {
    fun isPipSupported(): Boolean
}
