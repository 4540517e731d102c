/*
 * Renders a Material 3 button whose look can be overridden, per screen and per button id, by the
 * theme of the currently selected domain. getButtonThemeConfig reaches the app's dependency graph
 * through reflection and looks up the domain theme. It then merges the light or dark override over
 * the base button customization, one field at a time. ThemedButton parses the resulting strings
 * into Compose colors, sizes and weights, and picks a text, outlined or filled button. Any missing
 * piece or failure yields an empty ButtonThemeConfig, so every parsed value is null and Element
 * defaults apply. The wrappers only fix the default button type and ids.
 */
package io.element.android.libraries.designsystem.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.nordetor.android.libraries.theme.EnterpriseConfirmAccountProviderCustomizations
import io.nordetor.android.libraries.theme.EnterpriseLoginPasswordCustomizations
import io.nordetor.android.libraries.theme.EnterpriseOnBoardingCustomizations
import io.nordetor.android.libraries.theme.EnterpriseThemeConfig
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.libraries.designsystem.preview.ElementThemedPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup
import io.element.android.libraries.designsystem.theme.components.IconSource
import io.element.android.libraries.di.DependencyInjectionGraphOwner

import timber.log.Timber

private const val VERBOSE_THEME_LOGGING = false

/**
 * Utility function to get button theme config, that can be shared across different button components
 */
@Composable
private fun getButtonThemeConfig(screenContext: String?, buttonId: String): ButtonThemeConfig {
    val context = LocalContext.current
    // The system dark-mode flag decides below whether the dark or the light override block is
    // merged over the base customization.
    val isDarkTheme = isSystemInDarkTheme()

    // Without a screen key no screen block can be chosen, so defaults are returned before any
    // graph or theme access.
    if (screenContext == null) {
        Timber.tag("01-ThemedButton").d("No screen context provided for button $buttonId")
        return ButtonThemeConfig()
    }

    // Any exception from reflection, the cast, or the customization lookup lands in the outer
    // catch and returns defaults, so a malformed theme falls back to plain styling instead of
    // failing composition.
    return try {
        // Look up the EnterpriseService from the dependency graph
        val applicationContext = context.applicationContext
        // Only an application context that exposes a dependency graph can reach the enterprise
        // service; any other context yields defaults.
        if (applicationContext is DependencyInjectionGraphOwner) {
            val graph = applicationContext.graph
            // The method is matched by name alone on the graph's runtime class. invoke is called
            // with no arguments, so a match that needs parameters throws, and so does a result of
            // another type at the cast; both are caught below.
            val enterpriseServiceMethod = graph.javaClass.methods.find { method ->
                method.name == "enterpriseService"
            }
            if (enterpriseServiceMethod != null) {
                val enterpriseService = enterpriseServiceMethod.invoke(graph) as EnterpriseService
                
                // Get current domain and get theme
                val themeConfig = try {
                    // Use the selected domain from DomainThemeManager, fallback to the default domain
                    val selectedDomain = io.nordetor.android.libraries.theme.DomainThemeManager.getCurrentSelectedDomain()
                    // When no domain has been selected, the default domain's theme is used.
                    val domain = selectedDomain ?: io.nordetor.android.libraries.theme.DomainThemeManager.DEFAULT_DOMAIN
                    io.nordetor.android.libraries.theme.DomainThemeManager.getCurrentThemeForDomain(domain)
                } catch (e: Exception) {
                    // This inner catch turns a theme-lookup failure into null, which the run block
                    // below reports as "No theme config available" and answers with defaults.
                    Timber.tag("01-ThemedButton").d("Error getting theme config: ${e.message}")
                    null
                }
                
                // Only the three literal keys "onBoarding", "loginPassword" and
                // "confirmAccountProvider" select a screen block. Any other key, a null screen
                // block, or a buttonId absent from that screen's buttons map leaves
                // buttonCustomization null.
                themeConfig?.let { theme: EnterpriseThemeConfig ->
                    
                    // Try to get button customization from the appropriate screen
                    val screenCustomization = when (screenContext) {
                        "onBoarding" -> theme.customizations?.screens?.onBoarding
                        "loginPassword" -> theme.customizations?.screens?.loginPassword
                        "confirmAccountProvider" -> theme.customizations?.screens?.confirmAccountProvider
                        else -> null
                    }
                    
                    // Extract button customization from screen
                    val buttonCustomization = when (screenCustomization) {
                        is EnterpriseOnBoardingCustomizations -> screenCustomization.buttons?.get(buttonId)
                        is EnterpriseConfirmAccountProviderCustomizations -> screenCustomization.buttons?.get(buttonId)
                        is EnterpriseLoginPasswordCustomizations -> screenCustomization.buttons?.get(buttonId)
                        else -> null
                    }
                    
                    // Fields merge one by one: a non-null mode override wins, otherwise the base
                    // value is kept. Example: base backgroundColor A and textColor B, dark
                    // override with only textColor C; in dark mode the result is background A with
                    // text C. buttonType always comes from the base.
                    if (buttonCustomization != null) {
                        Timber.tag("01-ThemedButton").d("Theme config found for $screenContext.$buttonId: type=${buttonCustomization.buttonType}, isDark=$isDarkTheme")
                        
                        // Get mode-specific overrides
                        val modeOverride = if (isDarkTheme) buttonCustomization.dark else buttonCustomization.light
                        
                        // Check mode-specific overrides, then base customization
                        ButtonThemeConfig(
                            buttonType = buttonCustomization.buttonType, // buttonType is not mode-specific
                            backgroundColor = modeOverride?.backgroundColor ?: buttonCustomization.backgroundColor,
                            textColor = modeOverride?.textColor ?: buttonCustomization.textColor,
                            fontSize = modeOverride?.fontSize ?: buttonCustomization.fontSize,
                            fontWeight = modeOverride?.fontWeight ?: buttonCustomization.fontWeight,
                            borderColor = modeOverride?.borderColor ?: buttonCustomization.borderColor,
                            borderWidth = modeOverride?.borderWidth ?: buttonCustomization.borderWidth,
                            cornerRadius = modeOverride?.cornerRadius ?: buttonCustomization.cornerRadius,
                            elevation = modeOverride?.elevation ?: buttonCustomization.elevation,
                            paddingHorizontal = modeOverride?.paddingHorizontal ?: buttonCustomization.paddingHorizontal,
                            paddingVertical = modeOverride?.paddingVertical ?: buttonCustomization.paddingVertical,
                            minHeight = modeOverride?.minHeight ?: buttonCustomization.minHeight,
                            enabled = modeOverride?.enabled ?: buttonCustomization.enabled
                        )
                    } else {
                        Timber.tag("01-ThemedButton").d("No theme config found for $screenContext.$buttonId")
                        ButtonThemeConfig()
                    }
                } ?: run {
                    Timber.tag("01-ThemedButton").d("No theme config available")
                    ButtonThemeConfig()
                }
            } else {
                Timber.tag("01-ThemedButton").d("EnterpriseService method not found")
                ButtonThemeConfig()
            }
        } else {
            Timber.tag("01-ThemedButton").d("App context is not DaggerComponentOwner")
            ButtonThemeConfig()
        }
    } catch (e: Exception) {
        Timber.tag("01-ThemedButton").d("Error reading theme config: ${e.message}")
        ButtonThemeConfig()
    }
}

// Utility functions for parsing theme values
private fun parseDimension(dimensionString: String?): Float? {
    // Strips every ASCII letter and then parses a float, so the unit is discarded: "16dp" gives
    // 16f and "12.5sp" gives 12.5f. Input with only letters, such as "dp", leaves an empty string
    // whose toFloat throws, giving null. The caller later applies the number as dp or sp depending
    // on the field.
    if (dimensionString == null) return null
    return try {
        dimensionString.replace(Regex("[a-zA-Z]"), "").toFloat()
    } catch (e: Exception) {
        null
    }
}

private fun parseColor(colorString: String?): Color? {
    if (colorString == null) return null
    return try {
        // android.graphics.Color.parseColor accepts hex forms such as #RRGGBB and #AARRGGBB and
        // throws IllegalArgumentException on unknown input, which becomes null here.
        Color(android.graphics.Color.parseColor(colorString))
    } catch (e: Exception) {
        null
    }
}

private fun parseFontWeight(fontWeightString: String?): FontWeight? {
    // Matching ignores case, so "Bold" and "BOLD" both give FontWeight.Bold. Names outside this
    // list and numeric weights give null, leaving the default weight.
    return when (fontWeightString?.lowercase()) {
        "light" -> FontWeight.Light
        "normal" -> FontWeight.Normal
        "medium" -> FontWeight.Medium
        "semibold" -> FontWeight.SemiBold
        "bold" -> FontWeight.Bold
        "extrabold" -> FontWeight.ExtraBold
        "black" -> FontWeight.Black
        else -> null
    }
}

/**
 * Draws the themed button. Values from the theme take precedence over the caller's arguments and
 * defaults, except leadingIcon and showProgress, which only the caller controls. A null parsed
 * value always means "use the Element or Material default" for that property.
 */
@Composable
fun ThemedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenContext: String? = null,
    buttonId: String = "button",
    leadingIcon: IconSource? = null,
    enabled: Boolean = true,
    showProgress: Boolean = false,
    defaultButtonType: String = "primary" // Default styling type
) {
    // Diagnostic log to ensure the Composable is invoked
    Timber.tag("01-ThemedButton").d("ThemedButton invoked with screenContext: $screenContext, buttonId: $buttonId")
    // The theme is resolved again on each recomposition of this function; nothing caches it
    // between calls.
    val themeConfig = getButtonThemeConfig(screenContext, buttonId)
    
    // Parse theme colors and properties
    val buttonType = themeConfig.buttonType ?: defaultButtonType
    // Each parse returns null both for an absent field and for an unparseable string, so a bad
    // value acts exactly like an unset one.
    val backgroundColor = parseColor(themeConfig.backgroundColor)
    val textColor = parseColor(themeConfig.textColor)
    val borderColor = parseColor(themeConfig.borderColor)
    val fontSize = parseDimension(themeConfig.fontSize)
    val fontWeight = parseFontWeight(themeConfig.fontWeight)
    val cornerRadius = parseDimension(themeConfig.cornerRadius)
    val borderWidth = parseDimension(themeConfig.borderWidth)
    val paddingHorizontal = parseDimension(themeConfig.paddingHorizontal)
    val paddingVertical = parseDimension(themeConfig.paddingVertical)
    val minHeight = parseDimension(themeConfig.minHeight)
    // A theme-supplied enabled flag overrides the caller's argument in both directions; the
    // caller's value is used only when the theme leaves it unset.
    val isEnabled = themeConfig.enabled ?: enabled

    // Create custom text style if needed
    val customTextStyle = remember(fontSize, fontWeight) {
        // Each case copies the base body style and changes only the fields that parsed. It yields
        // null when neither field is set, so the label falls back to the unmodified base style.
        when {
            fontSize != null && fontWeight != null -> {
                ElementTheme.typography.fontBodyLgMedium.copy(
                    fontSize = fontSize.sp,
                    fontWeight = fontWeight
                )
            }
            fontSize != null -> {
                ElementTheme.typography.fontBodyLgMedium.copy(fontSize = fontSize.sp)
            }
            fontWeight != null -> {
                ElementTheme.typography.fontBodyLgMedium.copy(fontWeight = fontWeight)
            }
            else -> null
        }
    }

    // Create custom shape if needed
    val customShape = cornerRadius?.let { RoundedCornerShape(it.dp) }

    // Create custom padding if needed
    val customPadding = if (paddingHorizontal != null || paddingVertical != null) {
        // When only one axis is set, the other comes from ButtonDefaults.ContentPadding:
        // horizontal uses its left padding under LTR and vertical uses its top padding. Example:
        // paddingHorizontal "24dp" alone gives 24dp on the sides and the default top value above
        // and below.
        PaddingValues(
            horizontal = paddingHorizontal?.dp ?: ButtonDefaults.ContentPadding.calculateLeftPadding(androidx.compose.ui.unit.LayoutDirection.Ltr),
            vertical = paddingVertical?.dp ?: ButtonDefaults.ContentPadding.calculateTopPadding()
        )
    } else null

    // Apply minimum height constraint if specified
    val finalModifier = if (minHeight != null) modifier.heightIn(min = minHeight.dp) else modifier

    // Create button colors (fallback to theme defaults if not specified)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor ?: ElementTheme.colors.bgActionPrimaryRest,
        contentColor = textColor ?: Color.White,
        disabledContainerColor = ElementTheme.colors.bgActionPrimaryDisabled,
        disabledContentColor = ElementTheme.colors.textSecondary
    )

    // Create border stroke for outlined/bordered buttons
    var buttonBorder: BorderStroke? = null
    // A border needs both a parsable color and a width; if either is missing, filled and text
    // buttons get no border and outlined buttons use the Material default border.
    if (borderColor != null && borderWidth != null) {
        buttonBorder = BorderStroke(borderWidth.dp, borderColor)
    }

    // Common content: icon + text
    val labelContent: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The optional icon is drawn at 18dp with no content description, placed 8dp before
            // the text by the row's spacing.
            leadingIcon?.let { source ->
                when (source) {
                    is IconSource.Vector -> androidx.compose.material3.Icon(
                        imageVector = source.vector,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                    is IconSource.Resource -> androidx.compose.material3.Icon(
                        painter = painterResource(source.id),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
            androidx.compose.material3.Text(
                text = text,
                style = customTextStyle ?: ElementTheme.typography.fontBodyLgMedium
            )
        }
    }

    // Text and outlined buttons: while in progress, a spinner in the text color replaces the label.
    val progressOrLabel: @Composable RowScope.() -> Unit = {
        if (showProgress) {
            // The spinner is tinted with the theme text color, falling back to textPrimary, to
            // match the content color of the text and outlined variants.
            androidx.compose.material3.CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = textColor ?: ElementTheme.colors.textPrimary,
                strokeWidth = 2.dp
            )
        } else {
            labelContent()
        }
    }

    // Choose appropriate button composable based on button type
    val buttonShape = customShape ?: ButtonDefaults.shape
    // Shape and padding fall back independently, so a theme can set one without the other.
    val buttonContentPadding = customPadding ?: ButtonDefaults.ContentPadding

    // The type is compared ignoring case: "text" and "outlined" pick those variants, and every
    // other value, including "primary", gives a filled button. Each variant is disabled while
    // showProgress is true, so clicks are blocked while the spinner shows.
    when (buttonType.lowercase()) {
        "text" -> {
            // Render as a text button
            androidx.compose.material3.TextButton(
                onClick = onClick,
                modifier = finalModifier,
                enabled = isEnabled && !showProgress,
                shape = buttonShape,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = textColor ?: ElementTheme.colors.textPrimary,
                    disabledContentColor = ElementTheme.colors.textSecondary
                ),
                border = buttonBorder,
                contentPadding = buttonContentPadding,
                content = progressOrLabel,
            )
        }
        "outlined" -> {
            // Render as an outlined button
            androidx.compose.material3.OutlinedButton(
                onClick = onClick,
                modifier = finalModifier,
                enabled = isEnabled && !showProgress,
                shape = buttonShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = textColor ?: ElementTheme.colors.textPrimary,
                    disabledContentColor = ElementTheme.colors.textSecondary
                ),
                border = buttonBorder ?: ButtonDefaults.outlinedButtonBorder,
                contentPadding = buttonContentPadding,
                content = progressOrLabel,
            )
        }
        else -> {
            // Render as filled Button; if plain, use default colors, else apply custom colors
            val colorsToUse = if (backgroundColor == null && textColor == null) buttonColors else ButtonDefaults.buttonColors(
                containerColor = backgroundColor ?: ElementTheme.colors.bgActionPrimaryRest,
                contentColor = textColor ?: Color.White,
                disabledContainerColor = ElementTheme.colors.bgActionPrimaryDisabled,
                disabledContentColor = ElementTheme.colors.textSecondary
            )
            // The filled variant builds its own content instead of using progressOrLabel, because
            // here the spinner falls back to white to match the default white content color on the
            // primary container.
            androidx.compose.material3.Button(
                onClick = onClick,
                modifier = finalModifier,
                enabled = isEnabled && !showProgress,
                shape = buttonShape,
                colors = colorsToUse,
                border = buttonBorder,
                contentPadding = buttonContentPadding
            ) {
                // The spinner replaces the label entirely, so the text and icon are not shown
                // while progress is displayed.
                if (showProgress) {
                    androidx.compose.material3.CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = textColor ?: Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    labelContent()
                }
            }
        }
    }
}

/**
 * Themed primary button.
 */
@Composable
fun ThemedPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenContext: String? = null,
    buttonId: String = "primaryButton",
    leadingIcon: IconSource? = null,
    enabled: Boolean = true,
    showProgress: Boolean = false,
) {
    // Passing "primary" sends this wrapper to the filled branch, unless the theme supplies a
    // buttonType for this screen and id.
    ThemedButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        screenContext = screenContext,
        buttonId = buttonId,
        leadingIcon = leadingIcon,
        enabled = enabled,
        showProgress = showProgress,
        defaultButtonType = "primary"
    )
}

/**
 * Themed text button.
 */
@Composable
fun ThemedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenName: String? = null,
    elementName: String = "textButton",
    enabled: Boolean = true,
) {
    // The theme's buttonType can still switch it to outlined or filled.
    ThemedButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        screenContext = screenName,
        buttonId = elementName,
        enabled = enabled,
        defaultButtonType = "text"
    )
}

/**
 * The preview renders only a plain text label, not a ThemedButton.
 */
@Preview(group = PreviewGroup.Buttons)
@Composable
internal fun ThemedButtonPreview() = ElementThemedPreview {
    Text("ThemedButton Preview")
}
