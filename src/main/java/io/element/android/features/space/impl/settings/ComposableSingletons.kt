/*
 * Holds composable lambdas as fields of a singleton object. Each one draws one Text label for a
 * space settings entry: security and privacy, people, roles and permissions, or leave space.
 */
package io.element.android.features.space.impl.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.element.android.features.space.impl.R
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R as CommonR

internal object ComposableSingletons {
    /**
     * As object properties, these lambdas are created once and the same instance is reused on
     * every recomposition.
     */
    val lambda647506842 = @Composable {
        Text(stringResource(R.string.screen_space_settings_security_and_privacy))
    }

    val lambda1483821514 = @Composable {
        Text(stringResource(CommonR.string.common_people))
    }

    val lambda1766305421 = @Composable {
        Text(stringResource(R.string.screen_space_settings_roles_and_permissions))
    }

    /**
     * The text comes from themedStringResource instead of stringResource, unlike the other three
     * labels.
     */
    val lambda1669839464 = @Composable {
        Text(themedStringResource(CommonR.string.action_leave_space))
    }
}
