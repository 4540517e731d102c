/*
 * Holds a button's serializable style settings: sizes as strings and separate light and dark
 * colors, each optional and null when absent.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class ButtonCustomization(
    val buttonType: String,
    val fontSize: String? = null,
    val fontWeight: String? = null,
    val borderWidth: String? = null,
    val cornerRadius: String? = null,
    val minHeight: String? = null,
    val paddingHorizontal: String? = null,
    val paddingVertical: String? = null,
    val light: ButtonColors? = null,
    val dark: ButtonColors? = null
)
