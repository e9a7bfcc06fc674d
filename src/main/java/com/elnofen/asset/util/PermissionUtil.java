/*
 * Checks and requests Android runtime permissions and routes the outcome to a callback stored
 * under the request code. grantPermissions asks only for the permissions not yet granted. If none
 * are missing, or the platform is below Android 6.0, it calls the callback at once with success.
 * Otherwise the callback waits in callbackHashMap until the Activity forwards its
 * onRequestPermissionsResult here, which works out the denied list and calls it. Entries are never
 * removed, so reusing a request code replaces the earlier callback.
 */
package com.elnofen.asset.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elnofen.asset.GFGJApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionUtil {

    private static PermissionUtil util;

    /**
     * Uses the application context so the singleton holds no Activity; GFGJApplication.INSTANCE
     * must be set before the first getInstance call.
     */
    private Context context = GFGJApplication.INSTANCE.getApplicationContext();

    /**
     * Maps each request code to its pending callback; a later put with the same code overwrites
     * the earlier one.
     */
    private HashMap<Integer, GrantPermissionCallback> callbackHashMap = new HashMap<>();

    private static final int Permissions_GALLERY_KEY = 1;

    private static final int Permissions_CAMERA_KEY = 2;

    public static synchronized PermissionUtil getInstance() {
        if (util == null) {
            util = new PermissionUtil();
        }
        return util;
    }

    private PermissionUtil() {
    }

    /**
     * Filters permissions down to those still missing and either shows the system dialog for them
     * or answers immediately.
     */
    public void grantPermissions(Activity activity, String[] permissions, int requestCode, GrantPermissionCallback callback) {
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                int checkPermission = ContextCompat.checkSelfPermission(context, permissions[i]);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    list.add(permissions[i]);
                }
            }
            // For example, asking for CAMERA and READ_EXTERNAL_STORAGE with the camera already
            // granted puts only READ_EXTERNAL_STORAGE in tmp and in the dialog.
            if (!list.isEmpty()) {
                String[] tmp = new String[list.size()];
                tmp = list.toArray(tmp);
                for (int i = 0; i < tmp.length; i++) {
                    LogUtil.logMsg(context, tmp[i]);
                }
                LogUtil.logMsg(context, "需要授权的权限有：" + tmp.length + "条");
                ActivityCompat.requestPermissions(activity, tmp, requestCode);
                // Storing after the request is enough, because the system delivers the result
                // later through onRequestPermissionsResult.
                callbackHashMap.put(requestCode, callback);
            } else {
                // The list is empty on this branch, so deniedPermissions reaches the callback as
                // an empty array.
                String[] tmp = new String[list.size()];
                tmp = list.toArray(tmp);
                callbackHashMap.put(requestCode, callback);
                handleCallback(requestCode, true, permissions, tmp);
            }
        } else {
            Toast.makeText(context, "6.0以下的版本无需授权", Toast.LENGTH_SHORT).show();
            LogUtil.logMsg(context, "6.0以下的版本无需授权");
            callbackHashMap.put(requestCode, callback);
            // Below Android 6.0 the full permissions array is passed both as the requested and as
            // the denied list, with result true.
            handleCallback(requestCode, true, permissions, permissions);
        }
    }

    /**
     * 在Activity中的onRequestPermissionResult重写方法中调用
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Result codes that were never registered here are ignored.
        if (!callbackHashMap.containsKey(requestCode)) {
            return;
        }
        boolean result = true;
        List<String> list = new ArrayList<>();
        // result stays true only when no entry is denied; an empty grantResults array therefore
        // gives true with an empty denied list.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                result = false;
                list.add(permissions[i]);
            }
        }

        String[] tmp = new String[list.size()];
        tmp = list.toArray(tmp);
        // permissions here are the ones the system reports, which are only the subset that
        // grantPermissions actually requested.
        handleCallback(requestCode, result, permissions, tmp);
    }

    /**
     * Looks up the stored callback and calls it; does nothing if no callback is stored for the
     * code.
     */
    private void handleCallback(Integer requestCode, boolean result, String[] permissions, String[] deniedPermissions) {
        if (!callbackHashMap.containsKey(requestCode)) {
            return;
        }
        GrantPermissionCallback callback = callbackHashMap.get(requestCode);
        callback.grantCallback(requestCode, result, permissions, deniedPermissions);
    }

    public interface GrantPermissionCallback {
        void grantCallback(Integer requestCode, boolean result, String[] permissions, String[] deniedPermissions);
    }

}
