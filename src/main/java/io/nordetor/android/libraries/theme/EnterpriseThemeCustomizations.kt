/*
 * Groups a theme's optional screen, resource-mapping and language-pack settings; each defaults to
 * null, so serialized input may leave any of them out.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseThemeCustomizations(
    val screens: EnterpriseScreenCustomizations? = null,
    val resources: Map<String, EnterpriseResourceMapping>? = null,
    val packs: EnterpriseLanguagePacksConfig? = null
)
