package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Customizations that can be applied to the app's screens.
 * Entirely optional, every entry defaults to null.
 */
@Serializable
data class EnterpriseScreenCustomizations(
    /**
     * Customizations of the onboarding screen.
     */
    val onBoarding: EnterpriseOnBoardingCustomizations? = null,

    /**
     * Customizations of the confirm account provider screen.
     */
    val confirmAccountProvider: EnterpriseConfirmAccountProviderCustomizations? = null,

    /**
     * Customizations of the change account provider screen.
     */
    val changeAccountProvider: EnterpriseChangeAccountProviderCustomizations? = null,

    /**
     * Customizations of the choose account provider screen.
     */
    val chooseAccountProvider: EnterpriseChooseAccountProviderCustomizations? = null,

    /**
     * Customizations of the search account provider screen.
     */
    val searchAccountProvider: EnterpriseSearchAccountProviderCustomizations? = null,

    /**
     * Customizations of the security banner.
     */
    val securityBanner: EnterpriseSecurityBannerCustomizations? = null,

    /**
     * Customizations of the login password screen.
     */
    val loginPassword: EnterpriseLoginPasswordCustomizations? = null,

    /**
     * Customizations for the Element Call screen.
     */
    val elementCall: EnterpriseElementCallCustomizations? = null,
)
