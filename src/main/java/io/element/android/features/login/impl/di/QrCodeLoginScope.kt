package io.element.android.features.login.impl.di

/** The scope of the QR-code login flow's graph. */
abstract class QrCodeLoginScope private constructor()
