package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Navigation button customization.
 *
 * @param showContainer Whether the button has a separate custom container around it or not.
 * @param containerColor If [showContainer] is `true`, color of the used container.
 * @param containerStyle If [showContainer] is `true`, style of the used container.
 * @param iconCustomization Overrides for icon within the component.
 */
@Serializable
public data class EnterpriseNavigationButtonCustomization(
    val showContainer: Boolean? = null,
    val containerColor: HexString? = null,
    val containerStyle: EnterpriseFrameStyle? = null,
    val iconCustomization: EnterpriseIconCustomization? = null,
)
