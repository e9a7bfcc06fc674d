/*
 * Logs a failed request's Throwable and then shows one short toast, choosing the text by exception
 * type.
 */
package com.elnofen.asset.net;

import android.content.Context;

import com.elnofen.asset.R;
import com.elnofen.asset.util.LogUtil;
import com.elnofen.asset.util.ToastUtil;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * API错误处理
 */
public class ApiErrorHelper {


    private Context context;

    /**
     * 默认构造函数
     */
    public ApiErrorHelper(Context context) {
        this.context = context;
    }

    /**
     * 处理错误信息
     */
    public void handleCommonError(Context context, Throwable e) {
        // Errors with no message are dropped silently, which also keeps the equals call in the
        // last branch from running on a null message.
        if (e == null || e.getMessage() == null) {
            return;
        }
        LogUtil.logMsg(context, "handleCommonError:" + e.getMessage());
        if (e instanceof HttpException) {
            // HTTP status failures show a generic unavailable text with the status appended, e.g.
            // a 500 reply shows the text followed by "(500)".
            ToastUtil.getInstance(context).showShortToast(context.getString(R.string.service_temporarily_unavailable) + "(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            ToastUtil.getInstance(context).showShortToast(context.getString(R.string.connection_fail));
        } else if (e instanceof ApiException) {
            ToastUtil.getInstance(context).showShortToast(e.getMessage());
        } else {
            // Any other exception shows its own message, unless that message equals the
            // data-parsing-failure resource text, which is suppressed.
            if (!e.getMessage().equals(context.getString(R.string.data_parsing_failed))) {
                ToastUtil.getInstance(context).showShortToast(e.getMessage());
            }
        }
    }

}
