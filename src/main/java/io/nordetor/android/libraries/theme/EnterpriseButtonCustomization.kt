/*
 * Holds optional button styling values that kotlinx.serialization can read and write, with
 * separate light and dark mode overrides nested inside.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that leaves out any key still succeeds.
 * Colors and sizes stay raw strings for callers to parse.
 */
@Serializable
data class EnterpriseButtonCustomization(
    val assetId: String? = null,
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
    val width: String? = null,
    val height: String? = null,
    val imageSize: EnterpriseLogoSize? = null,
    val enabled: Boolean? = null,
    val light: EnterpriseButtonModeCustomization? = null,
    val dark: EnterpriseButtonModeCustomization? = null
)
