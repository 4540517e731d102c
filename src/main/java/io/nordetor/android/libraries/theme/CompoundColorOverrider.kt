/*
 * Recolours a Compose SemanticColors palette from a set of optional colour strings and returns a
 * new palette instead of changing the one it is called on. The extension function reads each
 * string property of CompoundColorOverrides. It turns that string into a Compose Color through the
 * private parseColor helper and writes it into the matching slot of a copy of the receiver. A
 * missing string and a string that fails to parse have the same result: the slot keeps the
 * receiver's current colour. Both functions log under the same Timber tag, so a debug line marks
 * each application and a warning line marks each rejected string.
 */
package io.nordetor.android.libraries.theme

import androidx.compose.ui.graphics.Color
import io.element.android.compound.tokens.generated.SemanticColors
import timber.log.Timber

/**
 * Works through text, icon, background, border and gradient colours, and decides each slot on its
 * own, so a partial override set changes only the slots it gives valid strings for. For example,
 * with textPrimary = "#FF0000" and iconPrimary = "not-a-colour", the result has opaque red primary
 * text, one warning is logged for the icon string, and iconPrimary stays as it was in the
 * receiver. A slot whose override property is null is never parsed and produces no log line.
 */
fun SemanticColors.applyEnterpriseOverrides(
    overrides: CompoundColorOverrides?
): SemanticColors {
    // A null override set returns before any logging or copying, so the caller gets back the very
    // same receiver instance.
    if (overrides == null) {
        return this
    }

    // Logged once for every call with a non-null override set, even when every property inside it
    // is null and the copy ends up holding the same colours.
    Timber.tag("CompoundOverride").d("Applying Compound color overrides")

    // Each override falls back to the current value when absent or unparseable
    return copy(
        // Text
        textPrimary =             overrides.textPrimary?.let             { it.parseColor() } ?: textPrimary,
        textSecondary =           overrides.textSecondary?.let           { it.parseColor() } ?: textSecondary,
        textDisabled =            overrides.textDisabled?.let            { it.parseColor() } ?: textDisabled,
        textActionPrimary =       overrides.textActionPrimary?.let       { it.parseColor() } ?: textActionPrimary,
        textActionAccent =        overrides.textActionAccent?.let        { it.parseColor() } ?: textActionAccent,
        textLinkExternal =        overrides.textLinkExternal?.let        { it.parseColor() } ?: textLinkExternal,
        textCriticalPrimary =     overrides.textCriticalPrimary?.let     { it.parseColor() } ?: textCriticalPrimary,
        textSuccessPrimary =      overrides.textSuccessPrimary?.let      { it.parseColor() } ?: textSuccessPrimary,
        textInfoPrimary =         overrides.textInfoPrimary?.let         { it.parseColor() } ?: textInfoPrimary,
        textOnSolidPrimary =      overrides.textOnSolidPrimary?.let      { it.parseColor() } ?: textOnSolidPrimary,
        textDecorative1 =         overrides.textDecorative1?.let         { it.parseColor() } ?: textDecorative1,
        textDecorative2 =         overrides.textDecorative2?.let         { it.parseColor() } ?: textDecorative2,
        textDecorative3 =         overrides.textDecorative3?.let         { it.parseColor() } ?: textDecorative3,
        textDecorative4 =         overrides.textDecorative4?.let         { it.parseColor() } ?: textDecorative4,
        textDecorative5 =         overrides.textDecorative5?.let         { it.parseColor() } ?: textDecorative5,
        textDecorative6 =         overrides.textDecorative6?.let         { it.parseColor() } ?: textDecorative6,
        textBadgeAccent =         overrides.textBadgeAccent?.let         { it.parseColor() } ?: textBadgeAccent,

        // Icons
        iconPrimary =             overrides.iconPrimary?.let             { it.parseColor() } ?: iconPrimary,
        iconSecondary =           overrides.iconSecondary?.let           { it.parseColor() } ?: iconSecondary,
        iconTertiary =            overrides.iconTertiary?.let            { it.parseColor() } ?: iconTertiary,
        iconQuaternary =          overrides.iconQuaternary?.let          { it.parseColor() } ?: iconQuaternary,
        iconDisabled =            overrides.iconDisabled?.let            { it.parseColor() } ?: iconDisabled,
        iconPrimaryAlpha =        overrides.iconPrimaryAlpha?.let        { it.parseColor() } ?: iconPrimaryAlpha,
        iconSecondaryAlpha =      overrides.iconSecondaryAlpha?.let      { it.parseColor() } ?: iconSecondaryAlpha,
        iconTertiaryAlpha =       overrides.iconTertiaryAlpha?.let       { it.parseColor() } ?: iconTertiaryAlpha,
        iconQuaternaryAlpha =     overrides.iconQuaternaryAlpha?.let     { it.parseColor() } ?: iconQuaternaryAlpha,
        iconAccentPrimary =       overrides.iconAccentPrimary?.let       { it.parseColor() } ?: iconAccentPrimary,
        iconAccentTertiary =      overrides.iconAccentTertiary?.let      { it.parseColor() } ?: iconAccentTertiary,
        iconCriticalPrimary =     overrides.iconCriticalPrimary?.let     { it.parseColor() } ?: iconCriticalPrimary,
        iconSuccessPrimary =      overrides.iconSuccessPrimary?.let      { it.parseColor() } ?: iconSuccessPrimary,
        iconInfoPrimary =         overrides.iconInfoPrimary?.let         { it.parseColor() } ?: iconInfoPrimary,
        iconOnSolidPrimary =      overrides.iconOnSolidPrimary?.let      { it.parseColor() } ?: iconOnSolidPrimary,

        // Backgrounds
        bgCanvasDefault =         overrides.bgCanvasDefault?.let         { it.parseColor() } ?: bgCanvasDefault,
        bgCanvasDisabled =        overrides.bgCanvasDisabled?.let        { it.parseColor() } ?: bgCanvasDisabled,
        bgSubtlePrimary =         overrides.bgSubtlePrimary?.let         { it.parseColor() } ?: bgSubtlePrimary,
        bgSubtleSecondary =       overrides.bgSubtleSecondary?.let       { it.parseColor() } ?: bgSubtleSecondary,
        bgActionPrimaryRest =     overrides.bgActionPrimaryRest?.let     { it.parseColor() } ?: bgActionPrimaryRest,
        bgActionPrimaryHovered =  overrides.bgActionPrimaryHovered?.let  { it.parseColor() } ?: bgActionPrimaryHovered,
        bgActionPrimaryPressed =  overrides.bgActionPrimaryPressed?.let  { it.parseColor() } ?: bgActionPrimaryPressed,
        bgActionPrimaryDisabled = overrides.bgActionPrimaryDisabled?.let { it.parseColor() } ?: bgActionPrimaryDisabled,
        bgActionSecondaryRest =   overrides.bgActionSecondaryRest?.let   { it.parseColor() } ?: bgActionSecondaryRest,
        bgActionSecondaryHovered= overrides.bgActionSecondaryHovered?.let{ it.parseColor() } ?: bgActionSecondaryHovered,
        bgActionSecondaryPressed= overrides.bgActionSecondaryPressed?.let{ it.parseColor() } ?: bgActionSecondaryPressed,
        bgCriticalPrimary =       overrides.bgCriticalPrimary?.let       { it.parseColor() } ?: bgCriticalPrimary,
        bgCriticalHovered =       overrides.bgCriticalHovered?.let       { it.parseColor() } ?: bgCriticalHovered,
        bgCriticalSubtle =        overrides.bgCriticalSubtle?.let        { it.parseColor() } ?: bgCriticalSubtle,
        bgCriticalSubtleHovered = overrides.bgCriticalSubtleHovered?.let { it.parseColor() } ?: bgCriticalSubtleHovered,
        bgSuccessSubtle =         overrides.bgSuccessSubtle?.let         { it.parseColor() } ?: bgSuccessSubtle,
        bgInfoSubtle =            overrides.bgInfoSubtle?.let            { it.parseColor() } ?: bgInfoSubtle,
        bgAccentRest =            overrides.bgAccentRest?.let            { it.parseColor() } ?: bgAccentRest,
        bgAccentHovered =         overrides.bgAccentHovered?.let         { it.parseColor() } ?: bgAccentHovered,
        bgAccentPressed =         overrides.bgAccentPressed?.let         { it.parseColor() } ?: bgAccentPressed,
        bgAccentSelected =        overrides.bgAccentSelected?.let        { it.parseColor() } ?: bgAccentSelected,
        bgDecorative1 =           overrides.bgDecorative1?.let           { it.parseColor() } ?: bgDecorative1,
        bgDecorative2 =           overrides.bgDecorative2?.let           { it.parseColor() } ?: bgDecorative2,
        bgDecorative3 =           overrides.bgDecorative3?.let           { it.parseColor() } ?: bgDecorative3,
        bgDecorative4 =           overrides.bgDecorative4?.let           { it.parseColor() } ?: bgDecorative4,
        bgDecorative5 =           overrides.bgDecorative5?.let           { it.parseColor() } ?: bgDecorative5,
        bgDecorative6 =           overrides.bgDecorative6?.let           { it.parseColor() } ?: bgDecorative6,
        bgBadgeAccent =           overrides.bgBadgeAccent?.let           { it.parseColor() } ?: bgBadgeAccent,
        bgBadgeDefault =          overrides.bgBadgeDefault?.let          { it.parseColor() } ?: bgBadgeDefault,

        // Borders
        borderDisabled =          overrides.borderDisabled?.let          { it.parseColor() } ?: borderDisabled,
        borderFocused =           overrides.borderFocused?.let           { it.parseColor() } ?: borderFocused,
        borderInteractivePrimary = overrides.borderInteractivePrimary?.let { it.parseColor() } ?: borderInteractivePrimary,
        borderInteractiveSecondary = overrides.borderInteractiveSecondary?.let { it.parseColor() } ?: borderInteractiveSecondary,
        borderInteractiveHovered =overrides.borderInteractiveHovered?.let{ it.parseColor() } ?: borderInteractiveHovered,
        borderCriticalPrimary =   overrides.borderCriticalPrimary?.let   { it.parseColor() } ?: borderCriticalPrimary,
        borderCriticalHovered =   overrides.borderCriticalHovered?.let   { it.parseColor() } ?: borderCriticalHovered,
        borderCriticalSubtle =    overrides.borderCriticalSubtle?.let    { it.parseColor() } ?: borderCriticalSubtle,

        // Gradients
        gradientActionStop1 =     overrides.gradientActionStop1?.let      { it.parseColor() } ?: gradientActionStop1,
        gradientActionStop2 =     overrides.gradientActionStop2?.let      { it.parseColor() } ?: gradientActionStop2,
        gradientActionStop3 =     overrides.gradientActionStop3?.let      { it.parseColor() } ?: gradientActionStop3,
        gradientActionStop4 =     overrides.gradientActionStop4?.let      { it.parseColor() } ?: gradientActionStop4,
        gradientSubtleStop1 =     overrides.gradientSubtleStop1?.let      { it.parseColor() } ?: gradientSubtleStop1,
        gradientSubtleStop2 =     overrides.gradientSubtleStop2?.let      { it.parseColor() } ?: gradientSubtleStop2,
        gradientSubtleStop3 =     overrides.gradientSubtleStop3?.let      { it.parseColor() } ?: gradientSubtleStop3,
        gradientSubtleStop4 =     overrides.gradientSubtleStop4?.let      { it.parseColor() } ?: gradientSubtleStop4,
        gradientSubtleStop5 =     overrides.gradientSubtleStop5?.let      { it.parseColor() } ?: gradientSubtleStop5,
        gradientSubtleStop6 =     overrides.gradientSubtleStop6?.let      { it.parseColor() } ?: gradientSubtleStop6,
        gradientInfoStop1 =       overrides.gradientInfoStop1?.let        { it.parseColor() } ?: gradientInfoStop1,
        gradientInfoStop2 =       overrides.gradientInfoStop2?.let        { it.parseColor() } ?: gradientInfoStop2,
        gradientInfoStop3 =       overrides.gradientInfoStop3?.let        { it.parseColor() } ?: gradientInfoStop3,
        gradientInfoStop4 =       overrides.gradientInfoStop4?.let        { it.parseColor() } ?: gradientInfoStop4,
        gradientInfoStop5 =       overrides.gradientInfoStop5?.let        { it.parseColor() } ?: gradientInfoStop5,
        gradientInfoStop6 =       overrides.gradientInfoStop6?.let        { it.parseColor() } ?: gradientInfoStop6,
    )
}

/**
 * Converts one override string to a Compose Color, or returns null so that the caller's elvis
 * operator falls back to the existing colour. The function is private, so only the copy call above
 * reaches it.
 */
private fun String.parseColor(): Color? {
    return try {
        // android.graphics.Color.parseColor reads "#RRGGBB" or "#AARRGGBB" (and a few colour
        // names) into an ARGB Int. Six hex digits get full alpha, so "#00FF00" becomes 0xFF00FF00.
        // Compose's Color(Int) then reads that Int as ARGB, so "#8000FF00" gives green at alpha
        // 0x80, about 50 percent.
        Color(android.graphics.Color.parseColor(this))
    } catch (e: Exception) {
        // Catches any Exception, not only the IllegalArgumentException that parseColor raises for
        // unrecognised strings. The raw string and the exception message are logged as a warning
        // so that a bad configuration value can be traced. One bad string logs one warning for
        // each slot it was given to.
        Timber.tag("CompoundOverride").w("Failed to parse color: $this - ${e.message}")
        // Returning null here makes the caller keep the receiver's colour, so a malformed string
        // never stops the remaining overrides from being applied.
        null
    }
}
