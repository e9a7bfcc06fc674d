/*
 * Uploads a local file to object storage using short-lived credentials fetched from the server.
 * uploadFile and uploadAvatar each request the storage settings on an io thread and receive them
 * on the main thread, then build an STS-authenticated OSS client and pass it to uploadOss.
 * uploadOss builds a random object key under the returned prefix and starts an asynchronous put.
 * It then reports the key on success, or null on failure, to the caller's callback on the UI
 * thread. The context passed in must be an Activity, because completion is posted through
 * runOnUiThread.
 */
package com.elnofen.asset.util;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.OssBean;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;

import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OssSetting {

    private static OssSetting ossSetting;

    private UploadCallback uploadCallback;

    /**
     * Lazily creates the single shared instance; synchronized so that two threads calling it first
     * at the same moment still get one object.
     */
    public static synchronized OssSetting getInstance() {
        if (ossSetting == null) {
            ossSetting = new OssSetting();
        }
        return ossSetting;
    }

    /**
     * Requests settings with argument 0 and a BaseSubscriber built with false; uploadAvatar
     * differs only in passing 1 and true, and the rest of the path is identical.
     */
    public void uploadFile(final Context context, final String uploadFilePath, UploadCallback uploadCallback) {
        NetworkManager.getInstance().getOssMessage(0).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<OssBean>>(context, false) {
                    @Override
                    public void onNext(BaseObjectModel<OssBean> ossBeanBaseObjectModel) {
                        super.onNext(ossBeanBaseObjectModel);
                        // Reads data and its credentials without a null check, so the response
                        // must carry both for the upload to start.
                        OssBean ossBean = ossBeanBaseObjectModel.data;
                        OssBean.CredentialsBean credentialsBean = ossBean.getCredentials();

                        // 使用STS方式初始化OSSClient
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                credentialsBean.getAccessKeyId(),
                                credentialsBean.getAccessKeySecret(),
                                credentialsBean.getSecurityToken());
                        // A new configuration and client are built for every upload, so each one
                        // signs with the credentials fetched just before it.
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                        // 开启日志
                        OSSLog.enableLog();
                        OSS oss = new OSSClient(context, ossBean.getEndpoint(), credentialProvider, conf);
                        uploadOss(context, oss, uploadFilePath, uploadCallback, ossBean);
                    }

                });
    }

    /**
     * Same flow as uploadFile, but the settings request uses argument 1 and the subscriber is
     * built with true.
     */
    public void uploadAvatar(final Context context, final String uploadFilePath, UploadCallback uploadCallback) {
        NetworkManager.getInstance().getOssMessage(1).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<OssBean>>(context, true) {
                    @Override
                    public void onNext(BaseObjectModel<OssBean> ossBeanBaseObjectModel) {
                        super.onNext(ossBeanBaseObjectModel);
                        OssBean ossBean = ossBeanBaseObjectModel.data;
                        OssBean.CredentialsBean credentialsBean = ossBean.getCredentials();

                        // 使用STS方式初始化OSSClient
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                credentialsBean.getAccessKeyId(),
                                credentialsBean.getAccessKeySecret(),
                                credentialsBean.getSecurityToken());
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                        // 开启日志
                        OSSLog.enableLog();
                        OSS oss = new OSSClient(context, ossBean.getEndpoint(), credentialProvider, conf);
                        uploadOss(context, oss, uploadFilePath, uploadCallback, ossBean);
                    }

                });
    }

    /**
     * Derives the object key, attaches a progress logger and starts the put; the caller learns the
     * outcome only through uploadCallback.
     */
    private void uploadOss(final Context context, OSS oss, final String filePath, UploadCallback uploadCallback, OssBean ossBean) {
        // The extension keeps its dot because substring starts at lastIndexOf; a path with no dot
        // gives -1 and substring throws StringIndexOutOfBoundsException.
        String extension = filePath.substring(filePath.lastIndexOf("."));
        // For example, prefix p and file /sdcard/a.jpg give p/ followed by a random UUID and .jpg,
        // so repeated uploads of the same file never share a key.
        final String objectKey = ossBean.getPrefix() + "/" + UUID.randomUUID().toString() + extension;
        LogUtil.logMsg(context, "objectKey:" + objectKey);
        String testBucket = ossBean.getBucket();
        PutObjectRequest put = new PutObjectRequest(testBucket, objectKey, filePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.logMsg(context, "PutObject:currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The returned task is kept only in a local, so nothing here waits on or cancels the
        // upload.
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.logMsg(context, "PutObject:UploadSuccess");
                LogUtil.logMsg(context, "ETag:" + result.getETag());
                LogUtil.logMsg(context, "RequestId:" + result.getRequestId());
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uploadCallback != null) {
                            uploadCallback.onUploadCallback(objectKey);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.logMsg(context, "ErrorCode:" + serviceException.getErrorCode());
                    LogUtil.logMsg(context, "RequestId:" + serviceException.getRequestId());
                    LogUtil.logMsg(context, "HostId:" + serviceException.getHostId());
                    LogUtil.logMsg(context, "RawMessage:" + serviceException.getRawMessage());
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uploadCallback != null) {
                            uploadCallback.onUploadCallback(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Receives the uploaded object key, or null when the put failed, always on the UI thread.
     */
    public interface UploadCallback {
        void onUploadCallback(String objectKey);
    }
}
