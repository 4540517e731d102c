/*
 * Calls OnBoardingPagePreview with no arguments, the same body as its sibling.
 */
package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.runtime.Composable

@Composable
internal fun OnBoardingPagePreviewDefaultGroupOnBoardingPagePreviewNight1() {
    OnBoardingPagePreview()
}
