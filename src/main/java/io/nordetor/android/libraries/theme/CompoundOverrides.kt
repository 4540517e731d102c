package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Per-theme override of Compound palette values.
 */
@Serializable
data class CompoundOverrides(
    val light: CompoundColorOverrides? = null,
    val dark:  CompoundColorOverrides? = null,
)
