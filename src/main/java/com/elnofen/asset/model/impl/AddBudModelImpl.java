/*
 * Loads one property's details for display and submits an inspection record together with its
 * uploaded media. getData waits for a location fix from GetGPSUtil, then requests the detail with
 * those coordinates and turns it into label/value rows for the listener. addData builds an AddBud
 * from the inspectors, remark, property ids and checked error types, then starts a chain in which
 * each upload's callback starts the next: images first, then videos, then send posts the record as
 * JSON. The chain reads the media lists, the result lists and total from fields that each addData
 * call resets, so one instance carries one submission at a time. getBud fetches the error-type
 * codes the listener offers.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.UploadFileDialog;
import com.elnofen.asset.entity.AddBud;
import com.elnofen.asset.entity.BudAssetDetail;
import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.ErrorTypeSend;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.AddBudModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AddBudListener;
import com.elnofen.asset.util.GetGPSUtil;
import com.elnofen.asset.util.NumFormatUnit;
import com.elnofen.asset.util.OssSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBudModelImpl implements AddBudModel {
    Context context;
    UploadFileDialog dialog;
    /**
     * The caller's images and videos, kept in fields because the upload callbacks read them by
     * index.
     */
    List<images> dangerImage;
    /**
     * Filled with the uploaded entries, in the same order as the inputs, and attached to the
     * record in send.
     */
    List<images> dangerVideoSend;
    List<images> dangerImageSend;
    List<images> dangerVideo;
    /**
     * Count of all files in one submission; it is the denominator of the progress percentage.
     */
    int total;
    AddBudListener listener;

    public AddBudModelImpl(Context context, AddBudListener listener) {
        this.context = context;
        this.listener = listener;
        // Created once per instance and reused by every submission.
        dialog = new UploadFileDialog(context);
    }

    @Override
    public void getData(long subId) {
        // The callback is registered before the location request at the end of this method, so the
        // fix that request produces reaches this code.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation aMapLocation) {
                // The request runs on an io thread and the result comes back on the main thread,
                // so onSuccess can hand rows straight to the listener.
                NetworkManager.getInstance().getBudAssetDetail(subId, aMapLocation.getLongitude(), aMapLocation.getLatitude())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseObjectModel<BudAssetDetail>>(context) {
                            @Override
                            public void onSuccess(BaseObjectModel<BudAssetDetail> model) {
                                super.onSuccess(model);
                                BudAssetDetail budAssetDetail = model.data;
                                ArrayList<InspectDetail> list = new ArrayList<>();
                                list.add(new InspectDetail("资产性质：", budAssetDetail.getNature()));
                                list.add(new InspectDetail("经营项目：", budAssetDetail.getAssetUse()));
                                list.add(new InspectDetail("面积：", NumFormatUnit.afterPoint1(budAssetDetail.getCoverArea()) + " ㎡"));
                                // Every branch below adds exactly one row, so the listener always
                                // receives the same eight rows in the same order.
                                if (budAssetDetail.getDistance() != null) {
                                    // Distances under 1000 are shown in metres; larger ones are
                                    // divided by 1000 and shown in km. For example, 2500 becomes
                                    // 2.5 before formatting, with a "km" suffix.
                                    if (budAssetDetail.getDistance() < 1000) {

                                        list.add(new InspectDetail("距离：", NumFormatUnit.afterPoint2(budAssetDetail.getDistance()) + "m"));
                                    } else {
                                        list.add(new InspectDetail("距离：", NumFormatUnit.afterPoint2(budAssetDetail.getDistance() / 1000f) + "km"));
                                    }
                                } else {
                                    list.add(new InspectDetail("距离：", ""));
                                }
                                // Rent status codes 0, 1 and 2 map to not rented, rented and not
                                // rentable; any other code gives an empty value.
                                switch (budAssetDetail.getRentStatus()) {
                                    case 0:
                                        list.add(new InspectDetail("出租状态：", "未出租"));
                                        break;
                                    case 1:
                                        list.add(new InspectDetail("出租状态：", "已出租"));
                                        break;
                                    case 2:
                                        list.add(new InspectDetail("出租状态：", "不可出租"));
                                        break;
                                    default:
                                        list.add(new InspectDetail("出租状态：", ""));
                                }
                                // The tenant row shows the name with the phone in parentheses when
                                // both are present, or the name alone. With no tenant its value is
                                // null rather than an empty string.
                                if (budAssetDetail.getRentUser() != null) {
                                    if (budAssetDetail.getRentPhone() != null) {
                                        list.add(new InspectDetail("承租人：", budAssetDetail.getRentUser() + "(" + budAssetDetail.getRentPhone() + ")"));
                                    } else {
                                        list.add(new InspectDetail("承租人：", budAssetDetail.getRentUser()));
                                    }
                                } else {
                                    list.add(new InspectDetail("承租人：", null));
                                }
                                // The inspector shown is the logged-in user from the application
                                // singleton; a missing user or nickname gives an empty value.
                                if (GFGJApplication.INSTANCE.getUser_2() != null && GFGJApplication.INSTANCE.getUser_2().getNickname() != null) {
                                    list.add(new InspectDetail("检查人员：", GFGJApplication.INSTANCE.getUser_2().getNickname()));
                                } else {
                                    list.add(new InspectDetail("检查人员：", ""));
                                }
                                list.add(new InspectDetail("距上次检查时间：", budAssetDetail.getLastPatrolDate() + "天"));
                                listener.showDetail(list);
                            }
                        });
            }
        });

        GetGPSUtil.getInstance().getGpsWithGD(context);


    }

    @Override
    public void addData(List<Long> budIds, Map<String, List<ErrorType>> errorTypes, String remark, List<images> dangerImage, List<images> dangerVideo, ArrayList<Person.RecordsBean> checkList) {
        this.dangerImage = dangerImage;
        this.dangerVideo = dangerVideo;
        // New result lists for each submission, so uploads from an earlier call are not sent
        // again.
        dangerImageSend = new ArrayList<>();
        dangerVideoSend = new ArrayList<>();
        AddBud addBud = new AddBud();
        StringBuffer checkIds = new StringBuffer();
        // The inspector field starts with the current user's id, followed by the ids of the chosen
        // people, each with a leading comma. For example, user 7 choosing 12 and 15 gives
        // "7,12,15".
        checkIds.append(GFGJApplication.INSTANCE.getUser_2().getUserId());
        for (Person.RecordsBean recordsBean : checkList) {
            checkIds.append("," + recordsBean.getId());
        }
        addBud.setInspectUser(checkIds.toString());
        addBud.setRemark(remark);
        addBud.setDealIds(budIds);

        ArrayList<ErrorTypeSend> errorTypeSends = new ArrayList<>();
        // Each error-type group becomes one entry holding its checked values joined by commas. For
        // example, values x, y and z with x and z checked give "x,z". Groups with nothing checked
        // are left out.
        if (errorTypes != null) {
            for (String key : errorTypes.keySet()) {
                StringBuffer stringBuffer = new StringBuffer();
                for (ErrorType errorType : errorTypes.get(key)) {
                    if (errorType.isCheck()) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(errorType.getValue());
                    }
                }
                if (stringBuffer.length() > 0) {
                    errorTypeSends.add(new ErrorTypeSend(key, stringBuffer.toString()));
                }
            }
        }
        addBud.setErrorTypeSends(errorTypeSends);

        total = dangerImage.size() + dangerVideo.size();
        // The progress dialog appears only when there are files to upload; send dismisses it
        // either way.
        if (total > 0) {
            dialog.show();
        }
        // The chain always starts at index 0. With no files, it passes straight through to send.
        sendBudPhoto(0, addBud);
    }

    @Override
    public void getBud() {
        // Asks for the codes under "0040" and passes the result to the listener unchanged.
        NetworkManager.getInstance().getErrorCode("0040")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ErrorCode>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<ErrorCode> model) {
                        super.onSuccess(model);
                        listener.showBudType(model.data);
                    }
                });
    }

    // Uploads the images one after another, then continues with the videos
    private void sendBudPhoto(int i, AddBud addBud) {

        if (total > 0) {
            // Percentage of files already uploaded, using integer division. For example, image 1
            // of 4 files gives 25.
            dialog.setProgress(i * 100 / total);
        }
        if (dangerImage != null && dangerImage.size() > 0) {
            // Only one upload is in flight at a time, because the next one starts from this
            // callback. That keeps dangerImageSend in the same order as dangerImage.
            OssSetting.getInstance().uploadFile(context, dangerImage.get(i).getFilePath(), new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(String path) {
                    // Stores the path returned by the upload together with the original file name.
                    dangerImageSend.add(new images(path, dangerImage.get(i).getFileName()));
                    if (i < dangerImage.size() - 1) {
                        sendBudPhoto(i + 1, addBud);
                    } else {
                        if (dangerVideo != null && dangerVideo.size() > 0) {
                            sendBudVideo(0, addBud);
                        } else {
                            send(addBud);
                        }
                    }
                }
            });
        } else {
            // With no images the chain goes directly to the videos.
            sendBudVideo(0, addBud);
        }
    }

    // Uploads the videos one after another, then submits the record
    private void sendBudVideo(int i, AddBud addBud) {
        if (total > 0) {
            // Counts the images already uploaded plus the current video index. For example, 3
            // images and video 1 out of 5 files give 80.
            dialog.setProgress((dangerImageSend.size() + i) * 100 / total);
        }
        if (dangerVideo != null && dangerVideo.size() > 0) {
            OssSetting.getInstance().uploadFile(context, dangerVideo.get(i).getFilePath(), new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(String path) {
                    // Stores the returned path with the video's original file name, the same way
                    // as for images.
                    dangerVideoSend.add(new images(path, dangerVideo.get(i).getFileName()));
                    if (i < dangerVideo.size() - 1) {
                        sendBudVideo(i + 1, addBud);
                    } else {
                        send(addBud);
                    }
                }
            });
        } else {
            // With no videos this submits at once.
            send(addBud);
        }
    }

    private void send(AddBud addBud) {
        // Attaches the uploaded entries just before serialization, so the posted JSON carries the
        // upload results and not the caller's lists.
        addBud.setDangerImage(dangerImageSend);
        addBud.setDangerVideo(dangerVideoSend);
        Gson gson = new Gson();
        String body = gson.toJson(addBud);
        // The whole AddBud is serialized by Gson and posted as a UTF-8 JSON body.
        RequestBody meBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        NetworkManager.getInstance().addBud(meBody).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context,false) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> model) {
                        super.onSuccess(model);
                        // The dialog is dismissed in onSuccess, onFail and onError.
                        dialog.dismiss();
                        // The listener hears of success only after the server accepts the record.
                        listener.onSuccsee();
                    }

                    @Override
                    public void onFail(BaseObjectModel<Object> model) {
                        dialog.dismiss();
                        super.onFail(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        super.onError(e);
                    }
                });
    }

}
