/*
 * Forwards each SimplePlayer call to the wrapped ExoPlayer.
 */
package io.element.android.libraries.mediaplayer.impl

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** A [SimplePlayer] over media3's ExoPlayer. */
class DefaultSimplePlayer(
    val player: ExoPlayer,
) : SimplePlayer {
    /**
     * setMediaItem replaces whatever the player held; prepare() must follow, or the player stays
     * idle.
     */
    override fun setMedia(uri: String) {
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
    }

    override fun play() = player.play()

    override fun pause() = player.pause()

    override fun release() = player.release()
}
