package io.element.android.libraries.matrix.api.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a homeserver's OAuth sign-in starts: the authorization page to open in a browser. */
@Parcelize
data class OAuthDetails(val url: String) : Parcelable
