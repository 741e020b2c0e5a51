/*
 * Handles one recording at a time. start sets up MediaRecorder from the microphone into the given
 * file and notes the start time. stop ends the recording and measures its length. Both the failing
 * start path and stop release the recorder and set it to null.
 */
package com.dorlalio.im.recorder;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records voice messages (AAC in an .m4a file).
 */
public class IMRecordManager {

    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    public static String getDefaultVoiceFormat() {
        return ".m4a";
    }

    public boolean start(File file) {
        try {
            // The file is kept even if setup fails, so getFile still returns it.
            mFile = file;
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return false;
        }
    }

    /**
     * Stops; returns the recorded length in ms, or -1 when nothing usable was recorded.
     */
    public long stop() {
        // Measured by wall clock, so a start at 1,000 ms and a stop at 4,500 ms give 3500. When
        // start never ran or failed, mRecorder is null and -1 is returned instead.
        long duration = System.currentTimeMillis() - mStartTime;
        try {
            if (mRecorder != null) {
                mRecorder.stop();
            } else {
                duration = -1;
            }
        } catch (Exception e) {
            // A throwing MediaRecorder.stop, such as when nothing usable was recorded, also gives
            // -1.
            duration = -1;
        }
        // Release runs in every case, so a second stop returns -1.
        release();
        return duration;
    }

    public File getFile() {
        return mFile;
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
