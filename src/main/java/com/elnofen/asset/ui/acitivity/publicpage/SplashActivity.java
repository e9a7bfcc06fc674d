/*
 * Startup screen that shows the installed version name and, each time it resumes, asks the server
 * for the latest version. If the server reports a higher version code than the installed one, an
 * update dialog offers the download and the screen stays. Otherwise, after a one-second timer, it
 * opens the intro if the "Guide"/"isInto" flag is unset, the main screen if saved login JSON
 * exists (restoring it into the application first), or the login screen, and then finishes. A
 * response code other than "0" leads nowhere from here.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.DownloadFileDialog;
import com.elnofen.asset.dialog.UpDateDialog;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.Versionbean;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.util.DownloadUtils;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.elnofen.asset.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    private DownloadUtils downloadUtils;

    /**
     * Delay in milliseconds, used as both the total time and the tick interval of the timers, so
     * onFinish runs after about one second.
     */
    Integer time = 1000;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        PackageManager pm = getPackageManager();//得到包管理器
        try {
            // versionName can be null, so the label is set only when it is present; a failed
            // lookup is only logged.
            String version = pm.getPackageInfo(getPackageName(), 0).versionName;
            if (version != null) {
                tvVersion.setText(version);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not just at creation.
        getVersion();
    }

    private void getVersion() {
        // The request runs on an io thread and results arrive on the main thread, because the
        // handler shows dialogs and starts activities.
        NetworkManager.getInstance().getVersion(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Versionbean>>(this) {
                    @Override
                    public void onNext(BaseObjectModel<Versionbean> versionbeanBaseObjectModel) {
                        super.onNext(versionbeanBaseObjectModel);
                        if (versionbeanBaseObjectModel.code.equals("0")) {
                            if (versionbeanBaseObjectModel.data != null) {
                                PackageManager pm = getPackageManager();//得到包管理器
                                PackageInfo packageInfo = null;
                                try {
                                    packageInfo = pm.getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                                // Compares integer version codes, not names. For example, a server
                                // code of 12 against an installed 11 shows the dialog, while 11
                                // against 11 goes on to routing. If the package lookup failed,
                                // packageInfo is null and the normal routing runs.
                                if (packageInfo != null && versionbeanBaseObjectModel.data.getVersionCode() > packageInfo.versionCode) {
                                    UpDateDialog upDateDialog = new UpDateDialog(SplashActivity.this, versionbeanBaseObjectModel.data.getDesc(),
                                            versionbeanBaseObjectModel.data.getVersionName());
                                    upDateDialog.setOnUpdate(new UpDateDialog.onUpdate() {
                                        @Override
                                        public void onUpdate() {
                                            // If an earlier tap's download is still running, a
                                            // toast with the version name is shown instead of
                                            // creating a second DownloadUtils; the dialog is
                                            // dismissed in both cases.
                                            if (downloadUtils != null && downloadUtils.isDownloading()) {
                                                ToastUtil.getInstance(SplashActivity.this).showShortToast(getString(R.string.version_download_tips,
                                                        versionbeanBaseObjectModel.data.getVersionName(), getString(R.string.hms_downloading_loading)));
                                            } else {
                                                downloadUtils = new DownloadUtils(SplashActivity.this, versionbeanBaseObjectModel.data,
                                                        new DownloadFileDialog(SplashActivity.this));
                                            }
                                            upDateDialog.dismiss();
                                        }
                                    });
                                    upDateDialog.show();
                                } else {
                                    // This routing block is repeated below for the case with no
                                    // version data; a change to one must be made in both.
                                    new CountDownTimer(time, time) {
                                        @Override
                                        public void onTick(long l) {
                                        }

                                        @Override
                                        public void onFinish() {
                                            SharedPreferences preferences = getSharedPreferences("Guide", Activity.MODE_PRIVATE);
                                            // Defaults to false, so on first launch, and until the
                                            // intro's agreement is accepted, the intro is opened.
                                            boolean isInto = preferences.getBoolean("isInto", false);

                                            if (!isInto) {
                                                startActivity(new Intent(SplashActivity.this, GuideAvctivity.class));
                                            } else {
                                                // token登录
                                                String dataJson = SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).getToken();
                                                // A non-empty stored value is parsed with Gson into
                                                // a Loginer and set on the application before the
                                                // main screen opens; an empty value means login is
                                                // needed.
                                                if (!dataJson.isEmpty()) {
                                                    Gson gson = new Gson();
                                                    //加载保存的logner
                                                    GFGJApplication.INSTANCE.setLoginer(gson.fromJson(dataJson, Loginer.class));
                                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                                } else {
                                                    startActivity(new Intent(SplashActivity.this, LoginAcitcity.class));
                                                }
                                            }

                                            // Finishing in every branch keeps the splash screen
                                            // out of the back stack.
                                            finish();
                                        }
                                    }.start();
                                }
                            } else {
                                // Reached when the code is "0" but there is no version data: the
                                // same routing runs without any version comparison.
                                new CountDownTimer(time, time) {
                                    @Override
                                    public void onTick(long l) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        SharedPreferences preferences = getSharedPreferences("Guide", Activity.MODE_PRIVATE );
                                        boolean isInto = preferences.getBoolean("isInto", false);

                                        if (!isInto) {
                                            startActivity(new Intent(SplashActivity.this, GuideAvctivity.class));
                                        } else {
                                            // token登录
                                            String dataJson = SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).getToken();
                                            if (!dataJson.isEmpty()) {
                                                Gson gson = new Gson();
                                                //加载保存的logner
                                                GFGJApplication.INSTANCE.setLoginer(gson.fromJson(dataJson, Loginer.class));
                                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                            } else {
                                                startActivity(new Intent(SplashActivity.this, LoginAcitcity.class));
                                            }
                                        }

                                        finish();
                                    }
                                }.start();
                            }
                        }
                    }
                });
    }
}
