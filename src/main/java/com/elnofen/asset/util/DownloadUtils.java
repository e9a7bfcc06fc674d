/*
 * Downloads and installs an app update APK named after the version, kept in the app's external
 * Downloads folder. The constructor starts everything: a file that exists and parses as a package
 * is installed at once; otherwise it is removed, the progress dialog is shown and the file is
 * queued with the system DownloadManager. A background thread polls the download every 2 seconds
 * to move the dialog's progress. A completion broadcast runs checkStatus, which stops polling,
 * unregisters the receiver, and then installs or reports failure. isDownload, downloadId and
 * pathstr carry state between these steps.
 */
package com.elnofen.asset.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.elnofen.asset.R;
import com.elnofen.asset.dialog.DownloadFileDialog;
import com.elnofen.asset.entity.Versionbean;

import java.io.File;

public class DownloadUtils {
    /**
     * Set true once a download is queued and set false when checkStatus sees success or failure;
     * the polling thread loops only while it is true.
     */
    private boolean isDownload;
    private Context mContext;
    private Versionbean versionbean;
    private String downloadFile;
    DownloadFileDialog downloadFileDialog;
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue; query and checkStatus both filter on it to find this download's row.
     */
    private long downloadId;
    /**
     * Absolute APK path, assigned in both constructor branches before installAPK reads it.
     */
    private String pathstr;
    public DownloadUtils(Context mContext, Versionbean versionbean, DownloadFileDialog downloadFileDialog) {
        this.mContext = mContext;
        this.versionbean = versionbean;
        downloadFile = versionbean.getVersionName() + ".apk";
        this.downloadFileDialog = downloadFileDialog;

        File testFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadFile);
        // getPackageArchiveInfo returns null for a file it cannot parse as a package, so a partial
        // or corrupt earlier download goes to the download branch instead of the installer.
        if (testFile.exists() && mContext.getPackageManager().getPackageArchiveInfo(testFile.getAbsolutePath(), 0) != null){
            //文件已经存在且完整则进行安装
            pathstr = testFile.getAbsolutePath();
            installAPK();
        }else {
            //文件不存在或不完整则进行下载
            testFile.delete();
            downloadFileDialog.show();
            startDownload();
        }
    }

    public String getDownloadTips(String msg){
        // Fills the version_download_tips resource with the version name and the given message,
        // used for both toasts and the notification title.
        String msgStr = mContext.getString(R.string.version_download_tips, versionbean.getVersionName(),msg);
        return msgStr;
    }

    /**
     * 开始下载
     */
    private void startDownload(){
        // With no download URL only a toast is shown, and neither the receiver nor the polling
        // thread is started.
        if(TextUtils.isEmpty(versionbean.getDownload())){
            ToastUtil.getInstance(mContext).showShortToast(getDownloadTips(mContext.getResources().getString(R.string.version_download_url_error)));
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionbean.getDownload()));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(getDownloadTips(""));
        request.setDescription(mContext.getResources().getString(R.string.version_download_ing));
        request.setVisibleInDownloadsUi(true);
        //设置下载的路径
        File testFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadFile);
        // This is the same path the constructor checks, so a finished file is found and installed
        // directly on a later run.
        request.setDestinationUri(Uri.fromFile(testFile));
        pathstr = testFile.getAbsolutePath();
        //获取DownloadManager 系统服务
        if(downloadManager == null){
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }
        //注册广播，监听APK是否下载完成
        mContext.registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        //显示开始下载
        ToastUtil.getInstance(mContext).showShortToast(getDownloadTips(mContext.getResources().getString(R.string.version_download_ing)));
        isDownload = true;
        // Polling runs on its own thread so the 2-second sleeps never block the caller, and it
        // ends once checkStatus clears isDownload.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //循环查询下载进度
                while(isDownload){
                    query();
                    try {
                        Thread.sleep(2000); //2秒查一次
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /**
     * 检查下载状态
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Paused, pending and running states change nothing; only success or failure end
            // polling and release the receiver.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                // Polling is stopped and the receiver unregistered before installing, pairing with
                // the registration made in startDownload.
                case DownloadManager.STATUS_SUCCESSFUL:
                    //关闭广播
                    isDownload = false;
                    mContext.unregisterReceiver(receiver);
                    //安装APK
                    installAPK();
                    c.close();
                    break;
                case DownloadManager.STATUS_FAILED:
                    isDownload = false;
                    ToastUtil.getInstance(mContext).showShortToast(getDownloadTips(mContext.getResources().getString(R.string.version_download_failed)));
                    c.close();
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
    }

    /**
     * 下载到本地后执行安装
     */
    private void installAPK() {
        // Makes the APK readable and executable before it is handed to the installer.
        setPermission(pathstr);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判读版本是否在24以及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a file URI cannot be passed to another app, so a content URI from the
            // package's .fileprovider authority is used and read access is granted with it.
            File file = new File(pathstr);
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 the plain file URI is passed to the installer.
            intent.setDataAndType(Uri.fromFile(new File(pathstr)), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * 修改文件权限
     * @param absolutePath
     */
    private void setPermission(String absolutePath) {
        File file = new File(absolutePath);
        try {
            // The false argument applies each permission to all users, not only the owner.
            file.setReadable(true, false);
            file.setExecutable(true, false);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }


    /**
     * The receiver runs on the main thread, so checkStatus and installAPK run there too.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    public boolean isDownloading() {
        return isDownload;
    }

    private void query() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // Before the download's row has data the cursor may be empty, and nothing is updated this
        // round.
        if (cursor != null && cursor.moveToFirst()) {
            int downloadedBytes = 0;
            int totalSizeBytes = 0;
            int indexSumBytes = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int indexDownloadBytes = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            totalSizeBytes = cursor.getInt(indexSumBytes);
            downloadedBytes = cursor.getInt(indexDownloadBytes);
            LogUtil.logMsg(mContext , indexSumBytes + "----" + indexDownloadBytes);
            // Casting to long before multiplying keeps 100 times the byte count within range; for
            // example, 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25 percent.
            downloadFileDialog.setProgress((int) (100 * (long) downloadedBytes / totalSizeBytes));
            cursor.close();
        }
    }
}
