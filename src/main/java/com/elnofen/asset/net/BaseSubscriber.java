/*
 * Wraps an RxJava subscriber around a network call so that a loading dialog appears at start and
 * is closed by onNext, onError or onCompleted. onStart checks connectivity first. onNext sends
 * BaseModel replies to onSuccess when code is "0" and to onFail otherwise. onError turns an HTTP
 * 401 into a logout with the token-timeout dialog, and passes other errors to ApiErrorHelper when
 * takeover is on. Subclasses override onSuccess to consume data.
 */
package com.elnofen.asset.net;

import android.app.Activity;
import android.content.Context;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.LoadingDialog;
import com.elnofen.asset.dialog.TokenOutTimeDialog;
import com.elnofen.asset.util.NetworkUtils;
import com.elnofen.asset.util.ToastUtil;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * 基础订阅者
 */
public class BaseSubscriber<T> extends Subscriber<T> {


    /**
     * Used for the dialog, toasts and the error helper; when it is a finishing Activity, each
     * callback returns before any UI work.
     */
    private Context mContext;

    private ApiErrorHelper helper;

    /**
     * Created lazily on the first onStart and reused if the same subscriber starts again.
     */
    private LoadingDialog mDialog;

    // 是否显示小圆圈
    private boolean isShowDialog = true;
    // 是否接管onError事件
    private boolean isShowException = true;


    /**
     * 默认构造函数
     */
    public BaseSubscriber(Context context) {
        mContext = context;
        helper = new ApiErrorHelper(context);
    }

    /**
     * 有参构造函数
     *
     * @param isShowDialog 是否显示小圆圈
     */
    public BaseSubscriber(Context context, boolean isShowDialog) {
        // Passing false hides the loading dialog but keeps the network check in onStart.
        this(context);
        this.isShowDialog = isShowDialog;
        helper = new ApiErrorHelper(context);
    }


    /**
     * 有参构造函数
     *
     * @param isShowException 是否接管onError事件
     */
    public BaseSubscriber(boolean isShowException, Context context) {
        // Passing false keeps the 401 logout in onError but shows no toast for any other error.
        this(context);
        this.isShowException = isShowException;
        helper = new ApiErrorHelper(context);
    }

    /**
     * 有参构造函数
     *
     * @param isShowDialog    是否显示小圆圈
     * @param isShowException 是否接管onError事件
     */
    public BaseSubscriber(Context context, boolean isShowDialog, boolean isShowException) {
        // Delegating through the exception constructor sets isShowException first, then
        // isShowDialog replaces its default of true.
        this(isShowException, context);
        this.isShowDialog = isShowDialog;
        helper = new ApiErrorHelper(context);
    }


    @Override
    public void onStart() {
        super.onStart();
        // 判断是否有网络
        if (!NetworkUtils.isConnected(mContext)) {
            // With no network the error path runs at once with the NO_NETWORK code "-2", and the
            // return skips showing the dialog.
            onError(new ApiException(ApiError.NO_NETWORK.getCode(), "无网络连接"));
            return;
        }

        if (isShowDialog) {
            if (mDialog == null) {
                mDialog = new LoadingDialog(mContext);
            }
            // The dialog ignores back presses and outside touches, so it stays until onNext,
            // onError or onCompleted dismisses it.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // show can throw when the context's window is no longer valid; the failure is printed
            // and the call goes on without a dialog.
            try {
                if (isShowDialog && !mDialog.isShowing()) {
                    mDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // A failing dismiss is swallowed so the error below is still handled.
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception s) {
                String ms = s.getMessage();
            }

        }
        if (e instanceof HttpException) {
            //需要重新登陆
            if (((HttpException) e).code() == 401) {
                GFGJApplication.INSTANCE.setLoginer(null);
                GFGJApplication.INSTANCE.setUser(null);
                NetworkManager.release();
                if (!TokenOutTimeDialog.Instance(mContext).isShowing()) {
                    TokenOutTimeDialog.Instance(mContext).show();
                }

            } else if (isShowException) {
                helper.handleCommonError(mContext, e);
            }

        } else if (isShowException) {
            helper.handleCommonError(mContext, e);
        }
    }

    @Override
    public void onNext(T t) {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Only BaseModel replies are dispatched; any other type reaches neither onSuccess nor
        // onFail.
        if (t instanceof BaseModel) {
            if (((BaseModel) t).code.equals("0")) {
                onSuccess(t);
            } else {
                onFail(t);
            }
        }
    }

    public void onSuccess(T t) {

    }

    /**
     * Default failure handling toasts the server's msg; the cast requires the reply to be a
     * BaseObjectModel.
     */
    public void onFail(T t) {
        ToastUtil.getInstance(mContext).showShortToast(((BaseObjectModel) t).msg);
    }

}
