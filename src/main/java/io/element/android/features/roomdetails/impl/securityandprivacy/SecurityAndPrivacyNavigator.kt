package io.element.android.features.roomdetails.impl.securityandprivacy

import com.bumble.appyx.core.plugin.Plugin

/** Where the room's security and privacy screen leads; its host passes it in as a plugin. */
interface SecurityAndPrivacyNavigator : Plugin
