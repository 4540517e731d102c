package io.element.android.features.roomdetails.impl.securityandprivacy

/** The room's settings that this screen would edit are not in this tree: it shows no data of its own. */
data object SecurityAndPrivacyState
