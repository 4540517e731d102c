// Stand-in for the design-token library's light/dark palette pair, which is not reachable here.
package io.element.android.compound.colors

import io.element.android.compound.tokens.generated.SemanticColors

data class SemanticColorsLightDark(
    val light: SemanticColors,
    val dark: SemanticColors,
)
