// Plain stand-in for the screen recorder library: it asks Android for screen-capture consent, but
// captures nothing (a device feature): a recording is an empty file in the app's files.
package com.guaju.screenrecorderlibrary;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import java.io.File;
import java.io.IOException;

public class ScreenRecorderHelper {

    private static final int REQUEST_CODE = 1001;

    public interface OnRecordStatusChangeListener {
        void onChangeSuccess();
        void onChangeFailed();
    }

    private File files;
    private File recording = null;
    private String recordFilePath = null;

    public void initRecordService(Activity activity) {
        files = activity.getExternalFilesDir(null);
    }

    public void startRecord(Activity activity) {
        activity.startActivityForResult(activity.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent(), REQUEST_CODE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnRecordStatusChangeListener listener) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        try {
            if (resultCode == Activity.RESULT_OK) {
                // The projection data in the result is ignored, so consent alone creates the file
                // and nothing is ever written to it.
                recording = File.createTempFile("record_", ".mp4", files);
                listener.onChangeSuccess();
                return;
            }
        } catch (IOException e) {
            // No file to record to.
        }
        listener.onChangeFailed();
    }

    public void stopRecord(OnRecordStatusChangeListener listener) {
        if (recording == null) {
            listener.onChangeFailed();
            return;
        }
        recordFilePath = recording.getPath();
        recording = null;
        listener.onChangeSuccess();
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }
}
