package com.dorlalio.stores.utils.media

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays the voice prompts of pushes (raw resources), one at a time: a new one stops the last.
 */
class MediaPlayManager private constructor() {

    private var player: MediaPlayer? = null

    @Synchronized
    fun playVoice(context: Context, rawId: Int) {
        if (rawId == 0) return
        stop()
        player = MediaPlayer.create(context.applicationContext, rawId)?.apply {
            setOnCompletionListener { mp -> synchronized(this@MediaPlayManager) { if (player === mp) this@MediaPlayManager.stop() } }
            start()
        }
    }

    @Synchronized
    fun stop() {
        player?.release()
        player = null
    }

    companion object {
        private val holder by lazy { MediaPlayManager() }

        fun getInstance(): MediaPlayManager = holder
    }
}
