/*
 * Shows text toasts through one shared Toast that is reused across calls, and builds one-off
 * custom toasts that show an icon with a message. Reusing the shared Toast means a new message
 * replaces the text of the one already on screen instead of queuing behind it.
 */
package com.elnofen.asset.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnofen.asset.R;

public class ToastUtil {

    // 单例实现Toast
    private static Toast mToast;
    private static ToastUtil mToastUtils;

    /**
     * The shared Toast is built once from the application context, so it outlives any Activity
     * without holding one.
     */
    private ToastUtil(Context context) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
        }
    }

    public static ToastUtil getInstance(Context context) {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtil(context.getApplicationContext());
        }
        return mToastUtils;
    }

    /**
     * 显示短时间的Toast
     *
     * @param msg 输出信息
     */
    public void showShortToast(String msg) {
        // Changes the text and duration of the shared Toast and shows it again.
        if (mToast == null) {
            return;
        }
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 显示长时间的Toast
     *
     * @param msg 输出信息
     */
    public void showLongToast(String msg) {
        if (mToast == null) {
            return;
        }
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * toast提示信息
     */
    public static void showTips(Context context, String content, int id) {
        View toast = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);

        ImageView imageView = toast.findViewById(R.id.iv);
        imageView.setImageResource(id);
        TextView tv_tip = toast.findViewById(R.id.tv_tip);
        tv_tip.setText(content);

        Toast toast1 = new Toast(context);
        toast1.setView(toast);
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.show();

    }
}
