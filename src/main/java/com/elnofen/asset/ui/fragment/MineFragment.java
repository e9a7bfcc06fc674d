/*
 * Runs the user profile screen: the presenter fills it through the MineView callbacks, and taps on
 * its views open other screens or start network calls. The collection rows live in `list`, which
 * init hands to MineAdapter; showCollection clears and refills that same instance, then notifies
 * the adapter. The collection rows, the my-collection entry, the road row and the inspection entry
 * first ask for location permission and then check that GPS is on. Changing the avatar is a chain
 * of activity results: the camera (2) or the album (3) leads to a crop (1919), and the crop leads
 * to an upload whose returned path goes to the presenter. roadId carries the newest inspection
 * record id from show to the road click.
 */
package com.elnofen.asset.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.MineAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.base.BasePermissionObserver;
import com.elnofen.asset.dialog.BottomChooseDialog;
import com.elnofen.asset.dialog.EditDialog;
import com.elnofen.asset.dialog.LocationTipsDialog;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.BottomDialogItem;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.CompanyMsg;
import com.elnofen.asset.entity.InspectHistory;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.SystemDic;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.MinePresent;
import com.elnofen.asset.present.impl.MinePresentImpl;
import com.elnofen.asset.ui.acitivity.home.inspect.AssetInspectMapActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectHistoryActivity;
import com.elnofen.asset.ui.acitivity.mine.CollectionListActivity;
import com.elnofen.asset.ui.acitivity.mine.MsgListActivity;
import com.elnofen.asset.ui.acitivity.mine.MyCollectionActivity;
import com.elnofen.asset.ui.acitivity.mine.SettingActivity;
import com.elnofen.asset.util.GetGPSUtil;
import com.elnofen.asset.util.GpsUtil;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.OssSetting;
import com.elnofen.asset.util.PermissionManage;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.MineView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment implements MineView {
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.iv_cover)
    ImageView ivHead;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_road)
    LinearLayout rlRoad;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_road_null)
    TextView tvRoadload;
    @BindView(R.id.tv_add_start)
    TextView tvStart;
    @BindView(R.id.tv_add_end)
    TextView tvEnd;
    @BindView(R.id.tv_place_num)
    TextView tvPlaceNum;
    MinePresent present;
    /**
     * Replaced in place by showCollection, so the instance given to the adapter in init is never
     * swapped for another.
     */
    List<CollectionBean> list;
    MineAdapter adapter;
    /**
     * Set when the camera or album option is chosen and read again in onActivityResult for the
     * crop and upload steps, so it must hold a path before results 2, 3 or 1919 arrive.
     */
    public String headPath;
    /**
     * Stays -1 until show receives at least one record; the road click starts locating only when
     * the value is neither -1 nor 0.
     */
    long roadId=-1;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void init() {
        // an empty VM policy lets file:// URIs be passed to the camera and crop intents
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // The presenter gets this fragment as its MineView, so its results come back through
        // showUser, showCollection, show, showMsg and toRoad.
        present = new MinePresentImpl(this, getActivity());

        //recycleview
        list = new ArrayList<>();
        // Seed row with number -1 and the create-file label, shown until the first showCollection
        // clears it.
        CollectionBean bean = new CollectionBean();
        bean.setNumber(-1);
        bean.setLabel(getString(R.string.create_file));
        list.add(bean);
        adapter = new MineAdapter(getActivity(), list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        adapter.setOnClickListener(new MineAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // -1 opens the create dialog. Any other value is used directly as an index into
                // list, so it must be within its bounds.
                if (position == -1) {
                    //创建收藏列表
                    EditDialog dialog = new EditDialog(getActivity(),
                            getString(R.string.create_file),
                            getString(R.string.cancle),
                            getString(R.string.save),
                            getString(R.string.input_file_name), "", 10);
                    dialog.setListener(new EditDialog.OnClick() {
                        @Override
                        public void onRightClick(String value) {
                            // On code "0" the dialog closes and the presenter reloads the
                            // collections, which come back through showCollection. On any other
                            // code the server message is shown and the dialog stays open, so the
                            // user can change the name.
                            NetworkManager.getInstance().createForAssets(value)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(getActivity()) {
                                        @Override
                                        public void onNext(BaseObjectModel<Object> o) {
                                            super.onNext(o);
                                            if (o.code.equals("0")) {
                                                dialog.dismiss();
                                                present.getColletion();
                                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.create_success));
                                            } else {
                                                ToastUtil.getInstance(getActivity()).showShortToast(o.msg);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onLeftClick(String value) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setSingle();
                    dialog.show();
                } else {
                    // When permission is granted, GPS must also be on before the chosen bean is
                    // passed to the collection screen. When it is refused, permission is asked a
                    // second time, and only a second refusal shows the location tips dialog.
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                CollectionBean bean = list.get(position);
                                Intent intent = new Intent(getActivity(), CollectionListActivity.class);
                                intent.putExtra("collectionBean", bean);
                                startActivity(intent);
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));

                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), null) {
                                @Override
                                public void onNopermiss() {
                                    new LocationTipsDialog(getActivity()).show();
                                }
                            });

                        }
                    });

                }
            }
        });
    }

    @Override
    public void showUser(BaseUser user) {
        //方便拿去租户
        String companyMsg = SharePreferencesUnit.getInstance(getActivity()).getCompanyMsg();
        // getCompanyMsg must return a non-null string here; an empty string means no company is
        // stored, and the values from the server are kept.
        if (!companyMsg.isEmpty()) {
            CompanyMsg msg = GsonUtil.getGson().fromJson(companyMsg, CompanyMsg.class);
            user.setTenantId(msg.getId());
            user.setCompanyName(msg.getName());
        }
        GFGJApplication.INSTANCE.setUser(user);
        getHead(user.getAvatar());
        if (user.getNickname() != null) {
            tvName.setText(user.getNickname());
        }
        // A null dept or company name appears as the text "null", because string concatenation
        // turns null into that word.
        tvJob.setText(user.getDeptName() + "|" + user.getCompanyName());
        // The unread-message request is made here, after the user is known, because it needs the
        // user id; its result arrives in showMsg.
        present.getMsg(user.getUserId());
    }

    @Override
    public void showCollection(List<CollectionBean> list) {
        this.list.clear();
        if (list.size() > 0) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void show(List<InspectHistory> list) {
        if (list.size() > 0) {
            tvRoadload.setVisibility(View.GONE);
            rlRoad.setVisibility(View.VISIBLE);
            InspectHistory history = list.get(0);
            roadId=history.getId();
            if (history.getCreateDate() != null) {
                tvTime.setText(history.getCreateDate());
            }
            if (history.getStartAddress() != null) {
                tvStart.setText(history.getStartAddress());
            }
            if (history.getEndAddress() != null) {
                tvEnd.setText(history.getEndAddress());
            }
            // The leading empty string makes this string concatenation, so the int number is
            // turned into text rather than being taken as a resource id.
            tvPlaceNum.setText("" + history.getNumber() + getString(R.string.place));
        } else {
            tvRoadload.setVisibility(View.VISIBLE);
            rlRoad.setVisibility(View.GONE);

        }
    }

    @Override
    public void showMsg(int size) {
        // Any positive count shows the red mail icon; zero or less shows the empty one.
        if (size > 0) {
            ivEmail.setImageResource(R.mipmap.icon_email_red);
        } else {
            ivEmail.setImageResource(R.mipmap.icon_email_null);

        }
    }

    @Override
    public void toRoad(ArrayList<InspectList.RecordsBean> list) {
        Intent intent = new Intent(getActivity(), AssetInspectMapActivity.class);
        intent.putExtra("inspectListData", list);
        startActivityForResult(intent, 5);
        rlRoad.setEnabled(true);
    }

    @OnClick({R.id.iv_cover, R.id.iv_email,
            R.id.ll_my_collection, R.id.iv_set, R.id.rl_road, R.id.ll_inspect
    })
    void onClick(View view) {
        switch (view.getId()) {
            //设置
            case R.id.iv_set:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            //我的收藏
            case R.id.ll_my_collection:
                PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), null) {
                    @Override
                    public void onNext() {
                        if (GpsUtil.isOPen(getActivity())) {
                            startActivityForResult(new Intent(getActivity(), MyCollectionActivity.class), 5);
                        } else {
                            ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));

                        }
                    }

                    @Override
                    public void onNopermiss() {
                        PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), null) {
                            @Override
                            public void onNopermiss() {
                                new LocationTipsDialog(getActivity()).show();
                            }
                        });

                    }
                });

                break;
            case R.id.rl_road:

                // Disabled until the flow ends, so repeated taps cannot start several location
                // requests. The paths that end it re-enable the row: location failure, GPS off,
                // no valid road, refused permission and toRoad.
                rlRoad.setEnabled(false);
                PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), null) {
                    @Override
                    public void onNext() {
                        if (GpsUtil.isOPen(getActivity())) {
                            // 0 is excluded as well as -1, so a record whose id is 0 does not
                            // start location.
                            if (roadId!=-1&&roadId!=0){
                                // The callback is registered before the location request so that
                                // the first fix reaches it.
                                GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
                                    @Override
                                    public void callback(AMapLocation aMapLocation) {
                                        // In AMap an error code of 0 means the fix succeeded.
                                        // Longitude and latitude are then sent as strings with the
                                        // record id, and the presenter's answer is expected to
                                        // come back through toRoad.
                                        if (aMapLocation.getErrorCode() == 0){
                                            present.getInspect(roadId,aMapLocation.getLongitude()+"",aMapLocation.getLatitude()+"");
                                        }else{
                                            ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.location_fail));
                                            rlRoad.setEnabled(true);
                                        }
                                    }
                                });
                                GetGPSUtil.getInstance().getGpsWithGD(getActivity());
                            } else {
                                rlRoad.setEnabled(true);
                            }

                        } else {
                            ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                            rlRoad.setEnabled(true);
                        }
                    }

                    @Override
                    public void onNopermiss() {
                        rlRoad.setEnabled(true);
                        PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), null) {
                            @Override
                            public void onNopermiss() {
                                new LocationTipsDialog(getActivity()).show();
                            }
                        });

                    }
                });

                break;
            case R.id.ll_inspect:
                PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), null) {
                    @Override
                    public void onNext() {
                        if (GpsUtil.isOPen(getActivity())) {
                            startActivity(new Intent(getActivity(), InspectHistoryActivity.class));
                        } else {
                            ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));

                        }
                    }

                    @Override
                    public void onNopermiss() {
                        PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), null) {
                            @Override
                            public void onNopermiss() {
                                new LocationTipsDialog(getActivity()).show();
                            }
                        });

                    }
                });

                break;
            case R.id.iv_email:
                // Request code 18 makes onActivityResult request the unread-message count again
                // when the list closes.
                startActivityForResult(new Intent(getActivity(), MsgListActivity.class), 18);
                break;
            case R.id.iv_cover:
                // Asks for storage and camera permission before offering the photo source sheet.
                PermissionManage.grantRWCamera(getActivity(), new BasePermissionObserver(getActivity(), R.string.no_album) {
                    @Override
                    public void onNext() {
                        super.onNext();
                        final List<BottomDialogItem> list = new ArrayList<>();
                        list.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                        list.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                        final BottomChooseDialog dialog = new BottomChooseDialog(getActivity(), getString(R.string.please_choose), getString(R.string.cancle), list);
                        dialog.setOnClick(new BottomChooseDialog.onClick() {
                            @Override
                            public void itemClick(int i) {
                                switch (i) {
                                    case 0:
                                        // The millisecond timestamp gives each capture its own
                                        // file name under external storage, and the same path is
                                        // later cropped in place and uploaded.
                                        headPath = Environment.getExternalStorageDirectory().getPath() +
                                                "/" + System.currentTimeMillis() + ".jpg";
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // The camera writes through a content URI from
                                        // FileProvider. Its authority is the package name plus
                                        // ".fileprovider", which must match the provider declared
                                        // for the app.
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(headPath)));
                                        startActivityForResult(intent, 2);
                                        break;
                                    case 1:
                                        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                                        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                        startActivityForResult(pickIntent, 3);
                                        break;
                                }
                                // The sheet closes after either choice; an index other than 0 or 1
                                // only closes it.
                                dialog.dismiss();

                            }

                            @Override
                            public void bottomClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });


                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            present.getColletion();
            present.getUser();
            present.getInspectHistory();
        }
        if (hidden) {
            StatService.onPageEnd(getActivity(), getString(R.string.mine));
        } else {
            StatService.onPageStart(getActivity(), getString(R.string.mine));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), getString(R.string.mine));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the message icon after the message list closes, whatever its result code, if a
        // user is stored on the application object.
        if (requestCode == 18 && GFGJApplication.INSTANCE.getUser_2() != null) {//消息
            present.getMsg(GFGJApplication.INSTANCE.getUser_2().getUserId());
        }
        // A successful capture is cropped to a square of 500 by 500 pixels, written back to the
        // same headPath through its content URI. The read and write flags let the crop app open
        // that URI.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(headPath));
            Intent intent = new Intent("com.android.camera.action.CROP");  //打开系统自带的裁剪图片的intent
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 500);    //裁剪片的宽高
            intent.putExtra("outputY", 500);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face
            startActivityForResult(Intent.createChooser(intent, getString(R.string.cut_pic)), 1919);

            // The returns keep a handled result from also reaching the later checks.
            return;
        }

        if (requestCode == 1919 && resultCode == Activity.RESULT_OK) {
            // Uploads the cropped file at headPath. A non-null returned path is sent to the
            // presenter and shown at once through getHead; null shows the upload-failed toast.
            OssSetting.getInstance().uploadAvatar(getContext(), headPath, new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(String mPath) {
                    if (mPath != null) {
                        present.upLoadHead(mPath);
                        getHead(mPath);
                    } else {
                        ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.upload_fail));
                    }

                }

            });

            return;
        }

        // An album result is accepted whenever data is present, without checking resultCode. A new
        // headPath is made to hold the 300 by 300 crop, which then follows the same 1919 upload
        // step as the camera.
        if (requestCode == 3 && data != null) {
            Uri uri = data.getData();
            headPath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headPath)));
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face
            startActivityForResult(Intent.createChooser(intent, getString(R.string.cut_pic)), 1919);


            return;
        }
        // This checks the result code, not the request code, so any screen that finishes with
        // result 5 causes the collections to reload.
        if (resultCode == 5) {
            present.getColletion();
        }
    }

    /**
     * The avatar value is a relative path. The base address comes from a system dictionary entry
     * and is joined with "/", so a base "b" and an avatar "a.jpg" load "b/a.jpg".
     */
    private void getHead(final String head) {
        // A null or empty avatar makes no request and leaves the current image in place.
        if (head == null || head.isEmpty())
            return;
        NetworkManager.getInstance().getSystemDic("0088_01")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<SystemDic>>(getActivity()) {
                    @Override
                    public void onNext(BaseObjectModel<SystemDic> o) {
                        super.onNext(o);
                        if (o.code.equals("0")) {
                            // Glide bound to the fragment ties the load to the fragment's
                            // lifecycle; circleCrop shows the image as a circle.
                            Glide.with(MineFragment.this)
                                    .load(o.data.getValue() + "/" + head)
                                    .apply(new RequestOptions().circleCrop())
                                    .into(ivHead);

                        }
                    }
                });
    }
}
