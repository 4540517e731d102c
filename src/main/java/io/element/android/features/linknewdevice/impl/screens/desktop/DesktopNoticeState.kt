package io.element.android.features.linknewdevice.impl.screens.desktop

/** The notice shows no data of its own: it leads on to scanning the desktop's QR code. */
data object DesktopNoticeState
