/*
 * Stand-in for ZXingLite 1.x (com.king.zxing.CaptureActivity): the scanner needs a camera, a
 * device this JVM does not have. Sets the subclass's layout, finds its ViewfinderView by walking
 * the view tree (no library resources), builds the CaptureHelper and passes the lifecycle on. A
 * scanned text is handed to onResultCallback; here a test or launcher calls it.
 */
package com.king.zxing;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CaptureActivity extends AppCompatActivity {

    private CaptureHelper mCaptureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        ViewfinderView viewfinderView = findViewfinder(getWindow().getDecorView());
        mCaptureHelper = new CaptureHelper(this, viewfinderView);
    }

    private static ViewfinderView findViewfinder(View view) {
        if (view instanceof ViewfinderView) {
            return (ViewfinderView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewfinderView found = findViewfinder(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public abstract int getLayoutId();

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    /** A scanned text; the scan screen handles it and returns true. */
    public boolean onResultCallback(String result) {
        return false;
    }
}
