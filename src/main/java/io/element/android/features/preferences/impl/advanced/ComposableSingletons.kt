/*
 * Holds fixed composable lambdas for the advanced settings screen. Each one draws a single title,
 * description or option text taken from a string resource, and one shows
 * VideoQualitySelectorDialog with the standard video preset. Every value is built once, when the
 * object is first accessed, and the same instance is returned to every reader. No state is shared,
 * and the values can be read in any order.
 */
package io.element.android.features.preferences.impl.advanced

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.element.android.libraries.designsystem.theme.components.ListSupportingText
import io.element.android.libraries.designsystem.theme.components.ListSupportingTextDefaults
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import io.element.android.libraries.ui.strings.R
import io.element.android.features.preferences.impl.R as sharedR

/**
 * Turns off IDE spell checking, since the object and member names are not words.
 */
@Suppress("SpellCheckingInspection")
internal object `ComposableSingletons$AdvancedSettingsViewKt` {
    /**
     * Only this label reads from the common strings R. Every other entry uses the feature module's
     * R, imported as sharedR.
     */
    val `lambda$2053198288`: @Composable () -> Unit = {
        Text(stringResource(R.string.action_view_source))
    }

    val `lambda$-1903265838`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_view_source_description))
    }

    val `lambda$-1068354809`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_share_presence))
    }

    val `lambda$2110644361`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_share_presence_description))
    }

    val `lambda$-1455258831`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_media_compression_title))
    }

    val `lambda$-1339294285`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_media_compression_description))
    }

    val `lambda$1235704592`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_optimise_image_upload_quality_title))
    }

    val `lambda$1351669138`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_optimise_image_upload_quality_description))
    }

    val `lambda$-1843507193`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_optimise_video_upload_quality_title))
    }

    /**
     * Rendered as ListSupportingText with its padding set to None rather than as plain Text, so it
     * adds no padding of its own.
     */
    val `lambda$-1723264521`: @Composable () -> Unit = {
        ListSupportingText(
            supportingText = stringResource(sharedR.string.screen_advanced_settings_show_media_timeline_subtitle),
            supportingTextPadding = ListSupportingTextDefaults.Padding.None,
        )
    }

    val `lambda$176457951`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_show_media_timeline_always_hide))
    }

    /**
     * Unlike the sibling labels, this text is resolved through themedStringResource instead of
     * stringResource.
     */
    val `lambda$-966752376`: @Composable () -> Unit = {
        Text(themedStringResource(sharedR.string.screen_advanced_settings_show_media_timeline_private_rooms))
    }

    val `lambda$-1101335065`: @Composable () -> Unit = {
        Text(stringResource(sharedR.string.screen_advanced_settings_show_media_timeline_always_show))
    }

    /**
     * Both callbacks are empty, so picking a preset or going back changes nothing here, and the
     * dialog is always given STANDARD.
     */
    val `lambda$1374007241`: @Composable () -> Unit = {
        VideoQualitySelectorDialog(
            preset = VideoCompressionPreset.STANDARD,
            onSelectPreset = {},
            onBackClick = {},
        )
    }
}
