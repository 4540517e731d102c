/*
 * Shows the self-verification choice screen: a button for each option the state allows, plus a
 * reset action that can also fire by itself. Sign-out is sent through state.eventSink, while every
 * other action goes to a caller-supplied callback. A LaunchedEffect samples shouldAutoAdvance four
 * times, one second apart, and calls onResetKey only if every sample was true. While that flag is
 * true, the screen shows a spinner with a wait message, and the reset button reads "continue" but
 * is disabled, so the user cannot trigger the reset a second time.
 */
package io.element.android.features.ftue.impl.sessionverification.choosemode

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.ftue.impl.R
import io.element.android.libraries.designsystem.atomic.molecules.ButtonColumnMolecule
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.OutlinedButton
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.CommonStrings
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Button rendering reads the state passed in each composition, while the auto-advance effect reads
 * its samples through rememberUpdatedState. The two paths can therefore disagree for up to one
 * sample interval.
 */
@Composable
fun ChooseSelfVerificationModeView(
    state: ChooseSelfVerificationModeState,
    onUseAnotherDevice: () -> Unit,
    onUseRecoveryKey: () -> Unit,
    onResetKey: () -> Unit,
    onLearnMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // LocalActivity.current can be null, for example in a host that is not an Activity. The back
    // press is then still intercepted but does nothing.
    val activity = LocalActivity.current
    // Back finishes the whole activity rather than going back one step, so the user cannot return
    // to an earlier onboarding step from here.
    BackHandler { activity?.finish() }
    // Keyed on shouldAutoAdvance, so this runs each time the view enters composition and again
    // whenever that value changes; other state changes do not restart it. Leaving the screen
    // cancels it, including partway through the wait.
    // The samples read the latest state, not the one of the first composition.
    val latestState by rememberUpdatedState(state)
    // The earliest auto-advance comes about four seconds after this starts, once the last sample
    // has been taken.
    LaunchedEffect(state.shouldAutoAdvance) {
        Timber.tag("01-SelfVerification").d("=== ChooseSelfVerificationModeView LaunchedEffect ===")
        // Stability check: ensure state is stable for a period before auto-advancing
        Timber.tag("01-SelfVerification").d("Starting stability check (4 samples over 4 seconds)...")
        // (0..3) yields four attempts, and map runs them one after another in this coroutine.
        // Samples are taken at roughly 1s, 2s, 3s and 4s, and the list keeps their order for the
        // log line below.
        val stabilityChecks = (0..3).map { attempt ->
            delay(1000L)
            // This reads latestState rather than state. If it read state, every sample would see
            // the value from when the effect started and could never detect a change.
            val currentState = latestState.shouldAutoAdvance
            Timber.tag("01-SelfVerification").d("Stability sample $attempt: shouldAutoAdvance = $currentState")
            Timber.tag("01-SelfVerification").d("  - Is last device: ${state.isLastDevice}")
            Timber.tag("01-SelfVerification").d("  - Can enter recovery key: ${state.canEnterRecoveryKey}")
            currentState
        }
        // A single false sample blocks auto-advance. For example, samples [true, true, false,
        // true] give false. A later change of shouldAutoAdvance restarts the check.
        val allStable = stabilityChecks.all { it }
        Timber.tag("01-SelfVerification").d("Stability check complete. Samples: $stabilityChecks, All true: $allStable")
        // If shouldAutoAdvance was false when the effect started, every sample is normally false
        // too, because a change to true would cancel this run and start a new one.
        if (allStable) {
            Timber.tag("01-SelfVerification").d("Auto-advancing user with no options (state confirmed stable)...")
            // Auto-advance the user if we are sure they don't have any other option.
            Timber.tag("01-SelfVerification").d("AUTO-ADVANCE: About to call onResetKey() with final state:")
            Timber.tag("01-SelfVerification").d("AUTO-ADVANCE: - Is last device: ${state.isLastDevice}")
            Timber.tag("01-SelfVerification").d("AUTO-ADVANCE: - Can enter recovery key: ${state.canEnterRecoveryKey}")
            Timber.tag("01-SelfVerification").d("AUTO-ADVANCE: - Should auto advance: ${state.shouldAutoAdvance}")
            Timber.tag("01-SelfVerification").d("AUTO-ADVANCE: Calling onResetKey() now...")
            // Runs at most once per run of this effect. Because the key is unchanged while the
            // flag stays true, recomposition alone does not call onResetKey again; re-entering
            // composition or the flag toggling does.
            onResetKey()
            Timber.tag("01-SelfVerification").d("AUTO-ADVANCE: onResetKey() call completed")
        } else {
            Timber.tag("01-SelfVerification").d("Auto-advance NOT triggered - shouldAutoAdvance state was unstable or false")
            Timber.tag("01-SelfVerification").d("User has verification options available or state changed during sync")
        }
    }
    HeaderFooterPage(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    TextButton(
                        text = themedStringResource(CommonStrings.action_signout),
                        onClick = { state.eventSink(ChooseSelfVerificationModeEvent.SignOut) },
                    )
                }
            )
        },
        header = {},
        footer = {
            ButtonColumnMolecule(
                modifier = Modifier.padding(bottom = 16.dp)
            ) {
                // The other-device option is shown only when the user has another device. On the
                // last device it is hidden, leaving the recovery key and reset as the only paths.
                if (!state.isLastDevice) {
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = themedStringResource(R.string.screen_identity_use_another_device),
                        onClick = onUseAnotherDevice,
                    )
                }
                // The recovery key option depends only on canEnterRecoveryKey, independent of
                // isLastDevice. Both buttons, one, or neither may appear.
                if (state.canEnterRecoveryKey) {
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = themedStringResource(R.string.screen_session_verification_enter_recovery_key),
                        onClick = onUseRecoveryKey,
                    )
                }

                // This button is always present and is the only one that leads to onResetKey by
                // hand. When neither option above is shown and shouldAutoAdvance is false, it is
                // the user's only way forward.
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (state.shouldAutoAdvance) {
                        // The "continue" label only appears together with enabled = false, telling
                        // the user the screen will move on without input.
                        themedStringResource(CommonStrings.action_continue)
                    } else {
                        themedStringResource(R.string.screen_identity_confirmation_cannot_confirm)
                    },
                    onClick = {
                        Timber.tag("01-SelfVerification").d("MANUAL-CLICK: User clicked button")
                        Timber.tag("01-SelfVerification").d("MANUAL-CLICK: About to call onResetKey() with state:")
                        Timber.tag("01-SelfVerification").d("MANUAL-CLICK: - Is last device: ${state.isLastDevice}")
                        Timber.tag("01-SelfVerification").d("MANUAL-CLICK: - Can enter recovery key: ${state.canEnterRecoveryKey}")
                        Timber.tag("01-SelfVerification").d("MANUAL-CLICK: - Should auto advance: ${state.shouldAutoAdvance}")
                        Timber.tag("01-SelfVerification").d("MANUAL-CLICK: Calling onResetKey() now...")
                        onResetKey()
                        Timber.tag("01-SelfVerification").d("MANUAL-CLICK: onResetKey() call completed")
                    },
                    enabled = !state.shouldAutoAdvance,
                )
            }
        },
        content = {
            // Centered loading state when auto-advancing
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The spinner and wait text appear only while auto-advance is pending. They stay
                // visible during the whole four-second check, even if the check ends up not
                // advancing.
                if (state.shouldAutoAdvance) {
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A 32dp indicator centred in a 48dp box leaves 8dp on each side, keeping
                        // the block the same height as a standard touch target.
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = ElementTheme.colors.iconAccentTertiary,
                        )
                    }
                    Text(
                        text = stringResource(CommonStrings.common_please_wait),
                        style = ElementTheme.typography.fontBodyMdRegular,
                        color = ElementTheme.colors.textSecondary,
                    )
                }

                // The learn-more link is shown in every state, below the wait indicator when that
                // is present.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // clickable comes before padding, so the padded area belongs to the tap
                    // target. Reversing the order would shrink the target to the bare text.
                    Text(
                        text = themedStringResource(CommonStrings.action_learn_more),
                        modifier = Modifier
                            .clickable(onClick = onLearnMore)
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        style = ElementTheme.typography.fontBodyLgMedium,
                    )
                }
            }
        }
    )
}

@PreviewsDayNight
@Composable
internal fun ChooseSelfVerificationModeViewPreview(
    @PreviewParameter(ChooseSelfVerificationModeStateProvider::class) state: ChooseSelfVerificationModeState,
) = ElementPreview {
    // All callbacks are no-ops, so taps and a completed auto-advance have no effect in the
    // preview.
    ChooseSelfVerificationModeView(
        state = state,
        onUseAnotherDevice = {},
        onUseRecoveryKey = {},
        onResetKey = {},
        onLearnMore = {},
    )
}
