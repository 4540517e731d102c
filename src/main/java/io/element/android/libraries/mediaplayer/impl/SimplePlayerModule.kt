/*
 * Supplies a SimplePlayer to the room-scoped dependency graph, backed by an ExoPlayer built from
 * the application context.
 */
package io.element.android.libraries.mediaplayer.impl

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import io.element.android.libraries.di.RoomScope
import io.element.android.libraries.di.annotations.ApplicationContext

@BindingContainer
@ContributesTo(RoomScope::class)
object SimplePlayerModule {
    @Provides
    fun simplePlayerProvider(
        @ApplicationContext context: Context,
    ): SimplePlayer {
        // Each call of this provider builds a new ExoPlayer and wraps it in DefaultSimplePlayer.
        return DefaultSimplePlayer(ExoPlayer.Builder(context).build())
    }
}
