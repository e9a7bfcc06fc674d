/*
 * Backs the home screen's presenter. Each public method either fetches data through NetworkManager
 * on an io thread or builds it locally, then hands the result to the OnHomeListener given to the
 * constructor. Network results are observed on the Android main thread, so listener callbacks run
 * there. getBanner chains two requests, a system dictionary entry and then the banner list.
 * getUser stores the user in GFGJApplication, merges a saved company from shared preferences, and
 * then starts push registration in the background.
 */
package com.elnofen.asset.model.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.Banner;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.CompanyMsg;
import com.elnofen.asset.entity.HomeButtonName;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.PushBody;
import com.elnofen.asset.entity.PushEntity;
import com.elnofen.asset.entity.RvButton;
import com.elnofen.asset.entity.SystemDic;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.model.HomeModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.OnHomeListener;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.LogUtil;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.elnofen.asset.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds one listener and one context for every request; the context feeds subscribers, preferences
 * and toasts, and getUser casts it to an Activity.
 */
public class HomeModelImpl implements HomeModel{
    OnHomeListener listener;
    Context context;

    public HomeModelImpl(OnHomeListener listener, Context context){
        this.listener = listener;
        this.context = context;
    }
    @Override
    public void getBanner() {
        // The dictionary request must finish first because its value is joined to each banner
        // image. The banner request is only started from this onSuccess, so if the dictionary call
        // does not succeed, no banners reach the listener.
        NetworkManager.getInstance().getSystemDic("0088_01").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<SystemDic>>(context){
            @Override
            public void onSuccess(BaseObjectModel<SystemDic> systemDicBaseObjectModel) {
                super.onSuccess(systemDicBaseObjectModel);
                NetworkManager.getInstance().getBanner().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<Banner>>(HomeModelImpl.this.context){
                    @Override
                    public void onSuccess(BaseListModel<Banner> model) {
                        super.onSuccess(model);
                        List<Banner> list = model.getList();
                        // Rewrites each image in place as the dictionary value, a slash, then the
                        // banner's own path; for example, value "v" and image "a.png" give
                        // "v/a.png".
                        for (Banner b : list){
                            b.setImage(systemDicBaseObjectModel.data.getValue()+"/"+b.getImage());
                        }
                        listener.bannerData(list);
                    }
                });
            }
        });
    }

    @Override
    public void getUser() {
        NetworkManager.getInstance().getBaseInfo().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<BaseUser>>(context){
            @Override
            public void onSuccess(final BaseObjectModel<BaseUser> baseUserBaseObjectModel) {
                super.onSuccess(baseUserBaseObjectModel);
                // The user is stored app-wide first; the same data object is then edited below and
                // passed to the listener.
                GFGJApplication.INSTANCE.setUser(baseUserBaseObjectModel.data);
               String companyMsg = SharePreferencesUnit.getInstance(HomeModelImpl.this.context).getCompanyMsg();
                // When nothing is saved (an empty string), tenant id and company name stay as the
                // server returned them; otherwise the saved CompanyMsg JSON overrides both.
                if(!companyMsg.isEmpty()){
                    CompanyMsg companyMsg1 = GsonUtil.getGson().fromJson(companyMsg, CompanyMsg.class);
                    baseUserBaseObjectModel.data.setTenantId(companyMsg1.getId());
                    baseUserBaseObjectModel.data.setCompanyName(companyMsg1.getName());
                }
                listener.userInfo(baseUserBaseObjectModel.data);
                //推送注册
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Polls once per second on this background thread until the application
                        // has a push code; the loop has no limit, and an interruption only prints
                        // its trace before polling continues.
                        while (GFGJApplication.INSTANCE.getPushCode()==null){
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        PushBody pushBody = new PushBody(baseUserBaseObjectModel.data.getUserId(),"PUSH",GFGJApplication.INSTANCE.getPushCode(),1);
                        PushEntity entity = new PushEntity(1,GFGJApplication.INSTANCE.getPushCode(),null);
                        LogUtil.logMsg(HomeModelImpl.this.context,"pushcode:"+GFGJApplication.INSTANCE.getPushCode());
                        List<PushBody> list = new ArrayList<>();
                        list.add(pushBody);
                        // The request body is the PushEntity holding the push code, serialized by
                        // Gson and sent as UTF-8 JSON.
                        String bodyStr = new Gson().toJson(entity);
                        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
                        ((Activity)HomeModelImpl.this.context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread of the context, which must be an Activity
                                // for the cast above to succeed; this subscriber overrides
                                // nothing, so the reply is handled only by BaseSubscriber itself.
                                NetworkManager.getInstance().PushRegister(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<Object>>(HomeModelImpl.this.context,false){

                                });
                            }
                        });
                    }
                }).start();
            }
        });
    }

    @Override
    public void getRvTotal() {
        // Builds the first grid: six icon and name pairs, passed to rvTotal in the order listed.
        List<RvButton> list = new ArrayList<>();
        list.add(new RvButton(R.mipmap.icon_asset_search, HomeButtonName.ASSET_SEARCH.getName()));
        list.add(new RvButton(R.mipmap.icon_asset_map, HomeButtonName.ASSET_MAP.getName()));
        list.add(new RvButton(R.mipmap.icon_asset_location , HomeButtonName.ASSET_LOCATION.getName()));
        list.add(new RvButton(R.mipmap.icon_asset_take_photo, HomeButtonName.ASSET_TAKE_PHOTO.getName()));
        list.add(new RvButton(R.mipmap.icon_rent_unit_location, HomeButtonName.RENT_UNIT_LOCATION.getName()));
        list.add(new RvButton(R.mipmap.icon_rent_unit_photo, HomeButtonName.RENT_UNIT_TAKE_PHOTO.getName()));
        listener.rvTotal(list);
    }

    @Override
    public void getRvSafe() {
        // Same pattern for the second grid: five buttons delivered through rvSafe in the order
        // listed.
        List<RvButton> list = new ArrayList<>();
        list.add(new RvButton(R.mipmap.icon_asset_look_around, HomeButtonName.ASSET_LOOK_AROUND.getName()));
        list.add(new RvButton(R.mipmap.icon_danger_search, HomeButtonName.DANGER_SEARCH.getName()));
        list.add(new RvButton(R.mipmap.icon_danger_map, HomeButtonName.DANGER_MAP.getName()));
        list.add(new RvButton(R.mipmap.icon_fix_apply, HomeButtonName.FIX_APPLY.getName()));
        list.add(new RvButton(R.mipmap.icon_fix_list , HomeButtonName.FIX_LIST.getName()));
        listener.rvSafe(list);
    }

    @Override
    public void getCompanyList(final boolean isCheck) {
        // release() runs before getInstance(), so this request goes through the instance obtained
        // after the release. getUser_2() must be non-null here, or reading its username throws.
        NetworkManager.release();
        NetworkManager.getInstance().getUnit(GFGJApplication.INSTANCE.getUser_2().getUsername(), "0").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<List<UnitBean>>>(context){
            @Override
            public void onSuccess(BaseObjectModel<List<UnitBean>> model) {
                super.onSuccess(model);
                // isCheck is not used here; it only travels with the result to showCompanyList.
                listener.showCompanyList(model.data, isCheck);
            }
        });
    }

    @Override
    public void chooseCompany(String tenantId) {
        NetworkManager.getInstance().chooseCompany(tenantId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<Loginer>>(context){
            @Override
            public void onSuccess(BaseObjectModel<Loginer> model) {
                super.onSuccess(model);
                listener.chooseCompany(model.data);
            }

            @Override
            public void onFail(BaseObjectModel<Loginer> model) {
                // On failure the listener is still called, with null, and the server's msg is
                // shown as a short toast.
                super.onFail(model);
                listener.chooseCompany(null);
                ToastUtil.getInstance(HomeModelImpl.this.context).showShortToast(model.msg);
            }
        });
    }
}
