package io.nordetor.android.libraries.theme

/**
 * A colour as written in theme JSON, such as "#RRGGBB" or "#AARRGGBB".
 */
typealias HexString = String
