package io.element.android.libraries.designsystem.components.button

/** A button's style as the theme gives it; null values keep the defaults. */
data class ButtonThemeConfig(
    val buttonType: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val fontSize: String? = null,
    val fontWeight: String? = null,
    val borderColor: String? = null,
    val borderWidth: String? = null,
    val cornerRadius: String? = null,
    val elevation: String? = null,
    val paddingHorizontal: String? = null,
    val paddingVertical: String? = null,
    val minHeight: String? = null,
    val enabled: Boolean? = null,
)
