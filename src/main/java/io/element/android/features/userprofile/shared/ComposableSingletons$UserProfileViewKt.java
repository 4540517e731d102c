/*
 * Holds three composable lambdas: one writes the localized verify-user label as Text, one shows a
 * progress dialog with the starting-chat message, and one draws nothing. Each is created once when
 * the class loads, kept in a static field and handed out by a getter, so callers share one
 * instance rather than building a new lambda on each composition. Every body checks whether its
 * group can be skipped and, while tracing is active, wraps its work in a start/end trace pair
 * keyed like the lambda.
 */
package io.element.android.features.userprofile.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import io.element.android.libraries.designsystem.components.async.AsyncActionViewDefaults;
import io.element.android.libraries.designsystem.theme.ThemedStringResourcesKt;
import io.element.android.libraries.designsystem.theme.components.TextKt;
import io.element.android.libraries.ui.strings.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$UserProfileViewKt {
    /**
     * Singleton through which callers reach the three getters.
     */
    public static final ComposableSingletons$UserProfileViewKt INSTANCE = new ComposableSingletons$UserProfileViewKt();

    /**
     * Untracked composable lambda under key 18713825 wrapping verifyUserText.
     */
    private static Function2<Composer, Integer, Unit> verifyUserTextLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(18713825, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletons$UserProfileViewKt.verifyUserText((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Untracked composable lambda under key -880028314 wrapping the progress dialog body.
     */
    private static Function2<Composer, Integer, Unit> startingChatDialogLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(-880028314, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletons$UserProfileViewKt.startingChatDialog((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Untracked composable lambda under key 408671093 wrapping the empty body.
     */
    private static Function2<Composer, Integer, Unit> emptyContentLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(408671093, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletons$UserProfileViewKt.emptyContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Draws the verify-user label; it reads string resources through the composer, so it must run
     * inside composition.
     */
    private static Unit verifyUserText(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C139@6755L48,139@6750L54:UserProfileView.kt#tzbn1p");
        // With changed = 2 and a composer that may skip, control reaches skipToGroupEnd; any value
        // whose low two bits are not 2 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(18713825, changed, -1, "io.element.android.features.userprofile.shared.ComposableSingletons$UserProfileViewKt.lambda$18713825.<anonymous> (UserProfileView.kt:139)");
            }
            // Only the text is set here; the 4094 defaults bitmask sets bits 1 through 11, so
            // every argument after the string takes its declared default.
            TextKt.Text_7emL0lc(StringResources_androidKt.stringResource(R.string.common_verify_user, composer, 0), null, 0L, null, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the starting-chat progress dialog through the shared AsyncActionViewDefaults instance.
     */
    private static Unit startingChatDialog(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C106@5390L56,105@5335L134:UserProfileView.kt#tzbn1p");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-880028314, changed, -1, "io.element.android.features.userprofile.shared.ComposableSingletons$UserProfileViewKt.lambda$-880028314.<anonymous> (UserProfileView.kt:105)");
            }
            // The message has no format arguments, hence the empty array; themedStringResource
            // resolves it in composition before the dialog is built.
            AsyncActionViewDefaults.INSTANCE.ProgressDialog(ThemedStringResourcesKt.themedStringResource(R.string.common_starting_chat, new Object[0], composer, 0), composer, AsyncActionViewDefaults.$stable << 3, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Renders nothing.
    private static Unit emptyContent(Composer composer, int changed) {
        // Even with no content, the body keeps the skip check and the paired trace calls, so it is
        // handled like the other lambdas.
        ComposerKt.sourceInformation(composer, "C:UserProfileView.kt#tzbn1p");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(408671093, changed, -1, "io.element.android.features.userprofile.shared.ComposableSingletons$UserProfileViewKt.lambda$408671093.<anonymous> (UserProfileView.kt:66)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the starting-chat dialog lambda; the negative key shows as an underscore in the
     * getter name.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_880028314$shared_debug() {
        return startingChatDialogLambda;
    }

    /**
     * Returns the verify-user text lambda, the same instance on every call.
     */
    public final Function2<Composer, Integer, Unit> getLambda$18713825$shared_debug() {
        return verifyUserTextLambda;
    }

    /**
     * Returns the empty-content lambda, the same instance on every call.
     */
    public final Function2<Composer, Integer, Unit> getLambda$408671093$shared_debug() {
        return emptyContentLambda;
    }
}
