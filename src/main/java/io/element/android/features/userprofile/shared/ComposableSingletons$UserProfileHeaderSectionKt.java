/*
 * Holds two composable lambdas that each draw UserProfileHeaderSection for the same fixed user id
 * and display name, one in the VERIFIED state and one in VERIFICATION_VIOLATION. Each lambda is
 * built once when the class loads, kept in a static field and handed out through a getter, so
 * every caller shares one instance. When invoked, a body either skips its group or builds the user
 * id, remembers three callbacks that do nothing, and passes them with the name to the header. The
 * two bodies differ only in the verification state and their group keys.
 */
package io.element.android.features.userprofile.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.element.android.features.userprofile.api.UserProfileVerificationState;
import io.element.android.libraries.matrix.api.core.UserId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Preview content of the user profile header section, one per verification state.
public final class ComposableSingletons$UserProfileHeaderSectionKt {
    /**
     * Singleton through which callers reach the getters at the end of the class; the lambda fields
     * are static, so they exist once per class load.
     */
    public static final ComposableSingletons$UserProfileHeaderSectionKt INSTANCE = new ComposableSingletons$UserProfileHeaderSectionKt();

    /**
     * Wraps verifiedHeader as a composable lambda under key 1169981151, the same key its body
     * passes to traceEventStart; false marks the lambda as untracked.
     */
    private static Function2<Composer, Integer, Unit> verifiedHeaderLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(1169981151, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Unboxes the Integer flags and forwards to the body; the composer and flags are the
            // only inputs, so the lambda captures no state.
            return ComposableSingletons$UserProfileHeaderSectionKt.verifiedHeader((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Same wrapping for the violation-state body, under key -125535117.
     */
    private static Function2<Composer, Integer, Unit> violationHeaderLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(-125535117, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletons$UserProfileHeaderSectionKt.violationHeader((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Body of the verified-state header; changed carries the caller's recomposition flags and the
     * Unit result lets it serve as the Function2 return value.
     */
    private static Unit verifiedHeader(Composer composer, int changed) {
        // Records source-location data for Compose tooling before any other step; it does not
        // change what is drawn.
        ComposerKt.sourceInformation(composer, "C145@6274L2,146@6302L2,147@6342L2,140@6044L307:UserProfileHeaderSection.kt#tzbn1p");
        // Runs the body unless the group may be skipped: with changed = 2, (2 & 3) is 2, so no
        // change is reported and the composer can reuse its last result through skipToGroupEnd;
        // with changed = 0 the first argument is true and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing happens only while a trace is active, as a start/end pair around the body
            // keyed like the lambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1169981151, changed, -1, "io.element.android.features.userprofile.shared.ComposableSingletons$UserProfileHeaderSectionKt.lambda$1169981151.<anonymous> (UserProfileHeaderSection.kt:140)");
            }
            // UserId is a value class, so at runtime the id travels as its underlying String built
            // by constructor_impl.
            String userId = UserId.constructor_impl("@alice:example.com");
            UserProfileVerificationState userProfileVerificationState = UserProfileVerificationState.VERIFIED;
            // Each remember block is bracketed by marker calls; the first read returns the Empty
            // sentinel, so a new callback is created and stored, and later compositions get the
            // stored instance back.
            ComposerKt.sourceInformationMarkerStart(composer, -929537887, "CC(remember):UserProfileHeaderSection.kt#9igjgp");
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletons$UserProfileHeaderSectionKt.verifiedNoOpString((String) obj);
                    }
                };
                // Storing the callback keeps its identity stable across recompositions, so the
                // header is not handed a different lambda on each pass.
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -929536991, "CC(remember):UserProfileHeaderSection.kt#9igjgp");
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletons$UserProfileHeaderSectionKt.verifiedNoOpFirst();
                    }
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -929535711, "CC(remember):UserProfileHeaderSection.kt#9igjgp");
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletons$UserProfileHeaderSectionKt.verifiedNoOpSecond();
                    }
                };
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 function02 = (Function0) rememberedValue3;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Passes the fixed id, name, state and the three remembered callbacks; the last int is
            // a defaults bitmask where 128 is bit 7, so the eighth argument, the trailing null,
            // takes its declared default while the leading null is passed as given.
            UserProfileHeaderSectionKt.UserProfileHeaderSection_04w1gtM(null, userId, "Alice", userProfileVerificationState, function1, function0, function02, null, composer, 1797558, 128);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped path: the group's previous content stays in place without running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * String callback for the header; it does nothing beyond rejecting a null argument with an
     * exception.
     */
    private static Unit verifiedNoOpString(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * First parameterless callback; returns Unit and does nothing.
     */
    private static Unit verifiedNoOpFirst() {
        return Unit.INSTANCE;
    }

    /**
     * Second parameterless callback; returns Unit and does nothing.
     */
    private static Unit verifiedNoOpSecond() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the violation-state header; it follows verifiedHeader step for step and differs only
     * in the state, its trace key and its remember keys.
     */
    private static Unit violationHeader(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C159@6724L2,160@6752L2,161@6792L2,154@6480L321:UserProfileHeaderSection.kt#tzbn1p");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-125535117, changed, -1, "io.element.android.features.userprofile.shared.ComposableSingletons$UserProfileHeaderSectionKt.lambda$-125535117.<anonymous> (UserProfileHeaderSection.kt:154)");
            }
            String userId = UserId.constructor_impl("@alice:example.com");
            // The only input that differs from the verified body.
            UserProfileVerificationState userProfileVerificationState = UserProfileVerificationState.VERIFICATION_VIOLATION;
            ComposerKt.sourceInformationMarkerStart(composer, -380155147, "CC(remember):UserProfileHeaderSection.kt#9igjgp");
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletons$UserProfileHeaderSectionKt.violationNoOpString((String) obj);
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -380154251, "CC(remember):UserProfileHeaderSection.kt#9igjgp");
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletons$UserProfileHeaderSectionKt.violationNoOpFirst();
                    }
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerStart(composer, -380152971, "CC(remember):UserProfileHeaderSection.kt#9igjgp");
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletons$UserProfileHeaderSectionKt.violationNoOpSecond();
                    }
                };
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 function02 = (Function0) rememberedValue3;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Same call and flag values as the verified body, so the two renderings differ only by
            // verification state.
            UserProfileHeaderSectionKt.UserProfileHeaderSection_04w1gtM(null, userId, "Alice", userProfileVerificationState, function1, function0, function02, null, composer, 1797558, 128);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Null-checked String callback mirroring verifiedNoOpString.
     */
    private static Unit violationNoOpString(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static Unit violationNoOpFirst() {
        return Unit.INSTANCE;
    }

    private static Unit violationNoOpSecond() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the violation-state lambda; the minus sign of its key appears as an underscore in
     * the getter name.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_125535117$shared_debug() {
        return violationHeaderLambda;
    }

    /**
     * Returns the verified-state lambda, the same instance on every call.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1169981151$shared_debug() {
        return verifiedHeaderLambda;
    }
}
