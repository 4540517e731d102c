/*
 * Calls SunsetPagePreview with no arguments and adds nothing else.
 */
package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.runtime.Composable

@Composable
internal fun SunsetPagePreviewDefaultGroupSunsetPagePreviewDay() {
    SunsetPagePreview()
}
