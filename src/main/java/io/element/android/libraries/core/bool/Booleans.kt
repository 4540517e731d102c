/*
 * Boolean helpers for nullable values.
 */
package io.element.android.libraries.core.bool

/**
 * Null counts as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
