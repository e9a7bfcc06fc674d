/*
 * Turns an inspection record passed to InspectActivity into labelled detail rows, loads two option
 * lists from the server, and submits a new inspection. addInspect builds an AddInspect from
 * checked options and chosen people, then starts a chain that uploads danger images, danger videos
 * and unusual images one file at a time through OssSetting, each upload callback starting the
 * next. The chain shares state through fields: the three input lists, the three result lists that
 * addInspect resets, and total, which scales the progress dialog. send ends the chain by posting
 * the AddInspect as JSON, and network results are observed on the Android main thread and reported
 * to InspectListener.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.UploadFileDialog;
import com.elnofen.asset.entity.AddInspect;
import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.ErrorTypeSend;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.InspectModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.InspectListener;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectActivity;
import com.elnofen.asset.util.NumFormatUnit;
import com.elnofen.asset.util.OssSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspectModelImpl implements InspectModel {

    private InspectListener listener;

    private Context context;

    /**
     * Progress dialog for the upload chain; addInspect shows it only when there is at least one
     * file, and send dismisses it.
     */
    UploadFileDialog dialog;

    /**
     * getData casts this context to InspectActivity, so that method needs an InspectActivity here.
     */
    public InspectModelImpl(Context context, InspectListener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new UploadFileDialog(context);

    }

    @Override
    public void getData() {
        // Nothing is shown and no listener method is called when the intent carries no inspectData
        // extra. Rows are added in a fixed order: asset type, project, area, distance, rent
        // status, rent person, duty people, last patrol time.
        if (((InspectActivity) context).getIntent().getParcelableExtra("inspectData") != null) {
            InspectList.RecordsBean record = ((InspectActivity) context).getIntent().getParcelableExtra("inspectData");
            List<InspectDetail> list = new ArrayList<>();
            list.add(new InspectDetail(context.getString(R.string.asset_type), record.getNature()));
            list.add(new InspectDetail(context.getString(R.string.manager_project), record.getAssetUse()));
            // getCoverArea must not be null here, because doubleValue is called on it.
            list.add(new InspectDetail(context.getString(R.string.area), NumFormatUnit.afterPoint1(record.getCoverArea().doubleValue()) + " ㎡"));
            // Under 1000 the distance goes through afterPoint0 with an m suffix, otherwise it is
            // divided by 1000 and suffixed km: 850 takes the first branch, 2350 the second. A
            // missing distance gives an empty value.
            if (record.getDistance() != null) {
                if (record.getDistance() < 1000) {
                    list.add(new InspectDetail(context.getString(R.string.distance), NumFormatUnit.afterPoint0(record.getDistance()) + "m"));
                } else {
                    list.add(new InspectDetail(context.getString(R.string.distance), NumFormatUnit.afterPoint1(record.getDistance() / 1000) + "km"));
                }
            } else {
                list.add(new InspectDetail(context.getString(R.string.distance), ""));
            }
            // Status codes 0, 1 and 2 map to the unrented, rented and unrentable labels; any other
            // code leaves the value empty.
            switch (record.getRentStatus()) {
                case 0:
                    list.add(new InspectDetail(context.getString(R.string.rent_status), context.getString(R.string.unrent)));
                    break;
                case 1:
                    list.add(new InspectDetail(context.getString(R.string.rent_status), context.getString(R.string.rented)));
                    break;
                case 2:
                    list.add(new InspectDetail(context.getString(R.string.rent_status), context.getString(R.string.unrentable)));
                    break;
                default:
                    list.add(new InspectDetail(context.getString(R.string.rent_status), ""));
                    break;
            }
            // With both user and phone the value reads like user(phone); without a user the value
            // is null rather than the empty string used for duty people.
            if (record.getRentUser() != null) {
                if (record.getRentPhone() != null) {
                    list.add(new InspectDetail(context.getString(R.string.rent_person), record.getRentUser() + "(" + record.getRentPhone() + ")"));
                } else {
                    list.add(new InspectDetail(context.getString(R.string.rent_person), record.getRentUser()));
                }
            } else {
                list.add(new InspectDetail(context.getString(R.string.rent_person), null));
            }
            if (record.getDutyPeople() != null) {
                list.add(new InspectDetail(context.getString(R.string.duty_people), record.getDutyPeople()));
            } else {
                list.add(new InspectDetail(context.getString(R.string.duty_people), ""));
            }
            if (record.getLastPatrolDate() != null) {
                list.add(new InspectDetail(context.getString(R.string.last_time), record.getLastPatrolDate() + context.getString(R.string.day)));
            } else {
                list.add(new InspectDetail(context.getString(R.string.last_time), null));
            }
            listener.showDetail(list);
            listener.showTitle(record);
        }
    }

    /**
     * Requests the dictionary for a fixed code with a null second argument; the request runs on
     * the io scheduler, and only a successful result reaches showErrorType, as a list.
     */
    @Override
    public void getErrorType() {
        NetworkManager.getInstance().getDictByCode("0077", null)   //执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                .subscribeOn(Schedulers.io()) //指定哪个线程运行
                .subscribe(new BaseSubscriber<BaseListModel<ErrorType>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<ErrorType> model) {
                        super.onSuccess(model);
                        listener.showErrorType(model.getList());
                    }
                });
    }

    /**
     * Same pattern as getErrorType with another fixed code, but the response is an object whose
     * data field goes to listener.errorType.
     */
    @Override
    public void getBudType() {
        NetworkManager.getInstance().getErrorCode("0040")
                .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                .subscribeOn(Schedulers.io()) //指定哪个线程运行
                .subscribe(new BaseSubscriber<BaseObjectModel<ErrorCode>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<ErrorCode> model) {
                        super.onSuccess(model);
                        listener.errorType(model.data);
                    }
                });
    }

    /**
     * Number of files to upload across danger images, danger videos and unusual images; set by
     * addInspect and used as the denominator of every progress value.
     */
    int total;

    @Override
    public void addInspect(long[] dealIds, List<Person.RecordsBean> list, List<ErrorType> usual
            , String unusualRemask, boolean notify, List<images> unusualImage, boolean danger
            , List<ErrorType> rightPegotion, List<ErrorType> rigthFixed, Map<String, List<ErrorType>> rightOther
            , String rightRemark, List<images> rightImage, List<images> rightVideo) {
        // Result lists are recreated on each call so links from an earlier submission are not sent
        // again; the input lists are kept in fields because the upload callbacks read them later.
        listBudVideo = new ArrayList<>();
        listBudPhoto = new ArrayList<>();
        listErrorPhoto = new ArrayList<>();
        this.dangerImage = rightImage;
        this.dangerVideo = rightVideo;
        this.unusualImage = unusualImage;
        AddInspect addInspect = new AddInspect();
        AddInspect.DangerDTO dangerDTO = new AddInspect.DangerDTO();
        addInspect.setDealIds(dealIds);
        addInspect.setDanger(danger);
        // An empty remark is sent as null; rightRemark itself must not be null.
        dangerDTO.setDangerRemark(rightRemark.isEmpty() ? null : rightRemark);
        ArrayList<ErrorTypeSend> dangType = new ArrayList<>();
        // For each key of rightOther the values of checked options are joined with commas, and
        // keys with no checked option are left out: key K with checked values 3 and 5 becomes
        // ErrorTypeSend(K, "3,5").
        if (rightOther != null) {
            for (String String : rightOther.keySet()) {
                StringBuffer dangerTypes = new StringBuffer();
                for (ErrorType errorType : rightOther.get(String)) {
                    if (errorType.isCheck()) {
                        if (dangerTypes.length() > 0) {
                            dangerTypes.append(",");
                        }
                        dangerTypes.append(errorType.getValue());
                    }
                }
                if (dangerTypes.length() > 0) {
                    dangType.add(new ErrorTypeSend(String, dangerTypes.toString()));
                }
            }
        }
        dangerDTO.setDangerTypes(dangType);
        // The current user's id always comes first, followed by each selected person's id: user 7
        // with people 12 and 15 gives "7,12,15", and an empty list gives just "7".
        StringBuffer users = new StringBuffer();
        users.append(GFGJApplication.INSTANCE.getUser_2().getUserId());
        for (Person.RecordsBean per : list) {
            users.append("," + per.getId());
        }
        addInspect.setInspectUser(users.toString());
        addInspect.setSendMessage(notify);
        StringBuffer unusualTypes = new StringBuffer();
        // Checked usual options are joined the same way, and when none is checked unusual is sent
        // as null.
        for (ErrorType errorType : usual) {
            if (errorType.isCheck()) {
                if (unusualTypes.length() > 0) {
                    unusualTypes.append(",");
                }
                unusualTypes.append(errorType.getValue());
            }
        }
        addInspect.setUnusual(unusualTypes.toString().isEmpty() ? null : unusualTypes.toString());
        addInspect.setUnusualRemark(unusualRemask.isEmpty() ? null : unusualRemask);
        addInspect.setDangerDTO(dangerDTO);
        // All three file lists must be non-null here, since size is called on each.
        total = dangerImage.size() + dangerVideo.size() + unusualImage.size();
        if (total > 0) {
            dialog.show();
        }
        // The chain always starts at the danger-photo stage with index 0; each stage passes on to
        // the next when its list is empty, so a submission with no files goes straight to send.
        sendBudPhoto(0, addInspect);
    }

    List<images> dangerImage;
    List<images> dangerVideo;
    List<images> unusualImage;
    List<images> listBudVideo;
    List<images> listBudPhoto;
    List<images> listErrorPhoto;

    /**
     * Uploads danger image current, and only in its callback stores the returned result with the
     * original file name and starts the next upload, so uploads run one after another and results
     * keep input order. After the last image it goes to the videos, else the unusual images, else
     * send.
     */
    private void sendBudPhoto(int current, AddInspect addInspect) {
        if (total > 0) {
            dialog.setProgress((current * 100) / total);
        }
        if (dangerImage != null && dangerImage.size() > 0) {
            OssSetting.getInstance().uploadFile(context, dangerImage.get(current).getFilePath(), new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(String result) {
                    listBudPhoto.add(new images(result, dangerImage.get(current).getFileName()));
                    if (current < dangerImage.size() - 1) {//文件没上传完成
                        sendBudPhoto(current + 1, addInspect);
                    } else {//上传文件完成
                        if (dangerVideo != null && dangerVideo.size() > 0) {
                            sendBudVideo(0, addInspect);
                        } else if (unusualImage != null && unusualImage.size() > 0) {
                            sendUnUsuallPhoto(0, addInspect);
                        } else {
                            send(addInspect);
                        }
                    }
                }
            });
        } else {
            sendBudVideo(0, addInspect);
        }
    }

    /**
     * Same pattern as sendBudPhoto for danger videos; after the last video it goes to the unusual
     * images when there are any, else to send.
     */
    private void sendBudVideo(int current, AddInspect addInspect) {
        if (total > 0) {
            // Completed photos count toward progress: with 2 photos, 2 videos and 1 image, total
            // is 5 and video index 1 gives (2 + 1) * 100 / 5 = 60.
            dialog.setProgress(((listBudPhoto.size() + current) * 100) / total);
        }
        if (dangerVideo != null && dangerVideo.size() > 0) {
            OssSetting.getInstance().uploadFile(context, dangerVideo.get(current).getFilePath(), new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(String result) {
                    listBudVideo.add(new images(result, dangerVideo.get(current).getFileName()));
                    if (current < dangerVideo.size() - 1) {//文件没上传完成
                        sendBudVideo(current + 1, addInspect);
                    } else {//上传文件完成
                        if (unusualImage != null && unusualImage.size() > 0) {
                            sendUnUsuallPhoto(0, addInspect);
                        } else {
                            send(addInspect);
                        }
                    }
                }
            });
        } else {
            sendUnUsuallPhoto(0, addInspect);
        }
    }

    /**
     * Last upload stage; every path out of it, after its final upload or when its list is empty,
     * ends in send.
     */
    private void sendUnUsuallPhoto(int current, AddInspect addInspect) {
        if (total > 0) {
            // Counts both earlier stages: with 2 photos, 1 video and 2 images (total 5), image
            // index 1 gives (2 + 1 + 1) * 100 / 5 = 80.
            dialog.setProgress(((listBudPhoto.size() + current + listBudVideo.size()) * 100) / total);
        }
        if (unusualImage != null && unusualImage.size() > 0) {
            OssSetting.getInstance().uploadFile(context, unusualImage.get(current).getFilePath(), new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(String result) {
                    listErrorPhoto.add(new images(result, unusualImage.get(current).getFileName()));
                    if (current < unusualImage.size() - 1) {//文件没上传完成
                        sendUnUsuallPhoto(current + 1, addInspect);
                    } else {//上传文件完成
                        send(addInspect);
                    }
                }
            });
        }
        else {
            send(addInspect);
        }
    }

    /**
     * The dialog is dismissed before the request whether or not it was shown. The collected links
     * fill the image and video fields of the AddInspect built by addInspect, and the whole object
     * is serialized with Gson into a UTF-8 JSON body.
     */
    private void send(AddInspect inspect) {
        dialog.dismiss();
        inspect.getDangerDTO().setDangerImage(listBudPhoto);
        inspect.getDangerDTO().setDangerVideo(listBudVideo);
        inspect.setUnusualImage(listErrorPhoto);
        String toInspect = new Gson().toJson(inspect);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toInspect);
        NetworkManager.getInstance().addInspect(requestBody)
                .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                .subscribeOn(Schedulers.io()) //指定哪个线程运行
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel model) {
                        super.onSuccess(model);
                        listener.finish();
                    }
                });
    }
}
