/*
 * Plays the content of one voice message at a time on a single MediaPlayer. mPlaying names that
 * message and mPlayingItem the row whose animation runs. Rows are rebound through init as the list
 * scrolls, so the controller, not the row, decides whether a row animates. Starting another
 * message stops the current one first. Completion, an error or a stop on the same message releases
 * the player and stops the animation.
 */
package com.dorlalio.im.chat.adapter;

import android.media.MediaPlayer;

import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.chat.view.chat_content.IMChatContentVoiceBaseItem;

/**
 * Plays one voice message of the list at a time.
 */
public class PlayVoiceForAdapterController {

    private MediaPlayer mPlayer;
    private ChatMessage mPlaying;
    private IMChatContentVoiceBaseItem mPlayingItem;

    /**
     * Binds a voice row: a tap plays or stops its message, and the row animates while it plays.
     */
    public void init(IMChatContentVoiceBaseItem item, ChatMessage chatMessage, int position) {
        if (item == null || chatMessage == null) {
            return;
        }
        // A recycled row showing the playing message becomes mPlayingItem, so a later stop ends
        // this row's animation.
        if (isPlaying(chatMessage)) {
            mPlayingItem = item;
            item.startPlayVoiceAnim();
        } else {
            item.stopPlayVoiceAnim();
        }
        item.getVoiceLayout().setOnClickListener(v -> {
            if (isPlaying(chatMessage)) {
                stop(chatMessage);
            } else {
                play(chatMessage);
                // Checked again because play() clears mPlaying when the source fails, and then the
                // row must not animate.
                if (isPlaying(chatMessage)) {
                    mPlayingItem = item;
                    item.startPlayVoiceAnim();
                }
            }
        });
    }

    public void play(ChatMessage chatMessage) {
        stop(mPlaying);
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(chatMessage.content);
            mPlayer.setOnCompletionListener(mp -> stop(chatMessage));
            mPlayer.prepare();
            mPlayer.start();
            mPlaying = chatMessage;
        } catch (Exception e) {
            e.printStackTrace();
            stop(chatMessage);
        }
    }

    public boolean isPlaying(ChatMessage chatMessage) {
        return chatMessage != null && chatMessage.equals(mPlaying);
    }

    /** Stops the given message, or whatever plays when it is null. */
    public void stop(ChatMessage chatMessage) {
        // Stopping a message other than the playing one does nothing; when nothing plays, cleanup
        // still runs.
        if (chatMessage != null && mPlaying != null && !chatMessage.equals(mPlaying)) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlaying = null;
        if (mPlayingItem != null) {
            mPlayingItem.stopPlayVoiceAnim();
            mPlayingItem = null;
        }
    }
}
