/*
 * Holds one composable lambda that draws UserProfileMainActionsSection with two fixed boolean
 * flags and three callbacks that do nothing. The lambda is created once at class load, kept in a
 * static field and returned by the getter at the end, so every caller gets the same instance. Its
 * body either skips its group or remembers the callbacks and makes a single call to the section.
 */
package io.element.android.features.userprofile.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.element.android.libraries.matrix.api.notification.CallIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Preview content of the user profile main actions section.
public final class ComposableSingletons$UserProfileMainActionsSectionKt {
    public static final ComposableSingletons$UserProfileMainActionsSectionKt INSTANCE = new ComposableSingletons$UserProfileMainActionsSectionKt();

    /**
     * Wraps mainActions as an untracked composable lambda under key 1873746135, matching the key
     * its body gives to traceEventStart.
     */
    private static Function2<Composer, Integer, Unit> mainActionsLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(1873746135, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletons$UserProfileMainActionsSectionKt.mainActions((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Callback for the first parameterless action; returns Unit and does nothing.
     */
    private static Unit noOpFirst() {
        return Unit.INSTANCE;
    }

    /**
     * Callback for the second parameterless action; returns Unit and does nothing.
     */
    private static Unit noOpSecond() {
        return Unit.INSTANCE;
    }

    /**
     * Takes a CallIntent, rejects null with an exception and otherwise does nothing.
     */
    private static Unit noOpCallIntent(CallIntent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Body of the lambda; changed carries the caller's recomposition flags.
     */
    private static Unit mainActions(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C74@2617L3,75@2642L3,76@2664L3,71@2509L164:UserProfileMainActionsSection.kt#tzbn1p");
        // Skips only when the low two bits of changed equal 2 and the composer allows it; for
        // example changed = 3 gives 3 & 3 = 3, not 2, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1873746135, changed, -1, "io.element.android.features.userprofile.shared.ComposableSingletons$UserProfileMainActionsSectionKt.lambda$1873746135.<anonymous> (UserProfileMainActionsSection.kt:71)");
            }
            // Three remember blocks in a row, each bracketed by markers; they must run in the same
            // order on every pass because remembered slots are read back by position within the
            // group.
            ComposerKt.sourceInformationMarkerStart(composer, 1078742362, "CC(remember):UserProfileMainActionsSection.kt#9igjgp");
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletons$UserProfileMainActionsSectionKt.noOpFirst();
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, 1078743162, "CC(remember):UserProfileMainActionsSection.kt#9igjgp");
            // On the first composition the slot holds Empty, so the callback is created and
            // stored; later passes reuse it, keeping its identity stable.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletons$UserProfileMainActionsSectionKt.noOpSecond();
                    }
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // The third slot holds the Function1 taking a CallIntent, unlike the two Function0
            // slots before it.
            ComposerKt.sourceInformationMarkerStart(composer, 1078743866, "CC(remember):UserProfileMainActionsSection.kt#9igjgp");
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletons$UserProfileMainActionsSectionKt.noOpCallIntent((CallIntent) obj);
                    }
                };
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 function1 = (Function1) rememberedValue3;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Passes false and true for the first two parameters and the callbacks in order; the
            // final 32 is a defaults bitmask with bit 5 set, so the sixth argument, the null,
            // takes its declared default.
            UserProfileMainActionsSectionKt.UserProfileMainActionsSection(false, true, function0, function02, function1, null, composer, 28086, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped path: the previously composed section stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the single main-actions lambda; the key in the getter name matches the one used at
     * creation.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1873746135$shared_debug() {
        return mainActionsLambda;
    }
}
