/*
 * Keeps one composable lambda that stacks five full-width ThemedButton samples in a Column, each
 * passing a different set of parameters.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.theme.components.IconSource

internal object `ComposableSingletons$ThemedButtonKt` {
    // ComposableSingletons class
    internal val `lambda$1459922990`: @Composable () -> Unit = {
        Column {
            // Only text, click handler and modifier are given, so every other ThemedButton
            // parameter keeps its default.
            ThemedButton(text = "Primary Button", onClick = {  }, modifier = Modifier.fillMaxWidth())
            ThemedButton(text = "Text Button", onClick = {  }, modifier = Modifier.fillMaxWidth(), variant = "text")
            ThemedButton(text = "Outlined Button", onClick = {  }, modifier = Modifier.fillMaxWidth(), variant = "outlined")
            // Adds a vector icon built from CompoundIcons.QrCode while leaving variant unset.
            ThemedButton(text = "With Icon", onClick = {  }, modifier = Modifier.fillMaxWidth(), iconSource = IconSource.Vector(CompoundIcons.QrCode()))
            // Passes themeKey and variantKey strings instead of variant or an icon.
            ThemedButton(text = "Themed OnBoarding Button", onClick = {  }, modifier = Modifier.fillMaxWidth(), themeKey = "onBoarding", variantKey = "signInWithQr")
        }
    }
}
