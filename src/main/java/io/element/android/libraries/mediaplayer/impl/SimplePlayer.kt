package io.element.android.libraries.mediaplayer.impl

/** Plays one media item at a time. */
interface SimplePlayer {
    /** Sets the item at [uri] and prepares it; it plays once [play] is called. */
    fun setMedia(uri: String)
    fun play()
    fun pause()

    /** Frees the player; it plays nothing afterwards. */
    fun release()
}
