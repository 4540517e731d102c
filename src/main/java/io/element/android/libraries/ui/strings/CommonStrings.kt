package io.element.android.libraries.ui.strings

/** The strings that the app's screens share. */
typealias CommonStrings = R.string
