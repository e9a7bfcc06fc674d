/*
 * Stand-in for ZXingLite (com.king.zxing.CaptureHelper): the scanner needs a camera, a device this
 * JVM does not have. Keeps the scan state the screen sets (full-screen scan, decoding on or off);
 * no frames are decoded, so results reach the screen only through
 * CaptureActivity.onResultCallback, called by a test or launcher.
 */
package com.king.zxing;

import android.app.Activity;

public class CaptureHelper {

    private final ViewfinderView viewfinderView;
    private boolean fullScreenScan;
    private boolean decoding;

    /**
     * The activity is not kept here, whereas the library's helper uses it to run the camera.
     */
    public CaptureHelper(Activity activity, ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    /** Whether the whole preview is decoded rather than only the frame area. */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    /** Starts decoding again after a result. */
    public void restartPreviewAndDecode() {
        decoding = true;
        if (viewfinderView != null) {
            viewfinderView.drawViewfinder();
        }
    }

    public boolean isDecoding() {
        return decoding;
    }

    void onResume() {
        decoding = true;
    }

    void onPause() {
        decoding = false;
    }

    void onDestroy() {
        decoding = false;
    }
}
