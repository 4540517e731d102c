/*
 * Holds shared composable lambdas that render ListSectionHeader variants, with or without a
 * divider, some with a ListSupportingText description passed in as a nested lambda.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

/**
 * Empty body: invoking it emits no UI.
 */
internal val `lambda-839914993`: @Composable () -> Unit = {}

internal val `lambda-969126589`: @Composable () -> Unit = { ListSectionHeader("List section", hasDivider = false) }

internal val `lambda_-1832945630`: @Composable () -> Unit = { ListSectionHeader("List section", hasDivider = true) }

/**
 * Description content for the header below, drawn with no extra padding.
 */
internal val `lambda_-605889601`: @Composable () -> Unit = {
    ListSupportingText(
        "Supporting line text lorem ipsum dolor sit amet, consectetur. Read more",
        contentPadding = ListSupportingTextDefaults.Padding.None
    )
}

/**
 * Passes the lambda reference, so ListSectionHeader composes the description itself.
 */
internal val `lambda-1499495749`: @Composable () -> Unit = {
    ListSectionHeader("List section", hasDivider = false,
            description = `lambda_-605889601`
        )
}

/**
 * Same text as the earlier description, kept as a separate value for the divider variant.
 */
internal val `lambda_-1789161375`: @Composable () -> Unit = {
    ListSupportingText(
        "Supporting line text lorem ipsum dolor sit amet, consectetur. Read more",
        contentPadding = ListSupportingTextDefaults.Padding.None
    )
}

internal val `lambda_-558267801`: @Composable () -> Unit = {
    ListSectionHeader("List section", hasDivider = true,
            description = `lambda_-1789161375`
        )
}
