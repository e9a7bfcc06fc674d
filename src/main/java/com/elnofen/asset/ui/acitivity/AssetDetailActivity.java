/*
 * Shows the details of one asset: its cover image, address, distance, asset number, image count,
 * and five tabbed info pages. The record arrives either as a parcelable "data" extra, which init
 * renders at once, or as an "id" extra, in which case the presenter loads it and hands it to
 * showsingleData, which renders the same way and hides no further views. The presenter reports
 * back through showCollection, showListImage, CommitSuccess and onError. The bottom buttons go
 * through onClick to the collection dialog, the photo screen or the map, after runtime permission
 * requests. A result carrying "refresh" reloads the first tab and the record, then passes the
 * refresh on to this screen's caller.
 */
package com.elnofen.asset.ui.acitivity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.CommonPagerAdapter;
import com.elnofen.asset.dialog.CollectionDialog;
import com.elnofen.asset.dialog.TipDialog;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.AssetDetailPresent;
import com.elnofen.asset.present.impl.AssetDetailPresentImpl;
import com.elnofen.asset.ui.fragment.AssetBasicFragment;
import com.elnofen.asset.ui.fragment.AssetMsgFragment;
import com.elnofen.asset.util.GpsUtil;
import com.elnofen.asset.util.ImgUtil;
import com.elnofen.asset.view.AssetDetailView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class AssetDetailActivity extends BaseActivity implements AssetDetailView {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    /**
     * Set only by showListImage; after the first callback it is never null, since a null list from
     * the presenter becomes an empty one.
     */
    List<images> imageList;

    /**
     * The record on screen; stays null when opened by id until showsingleData runs, and the click
     * handlers read it.
     */
    AssetList.RecordsBean data;
    @BindView(R.id.tv_img_count)
    TextView tvCount;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tablayout)
    XTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Tab pages, filled once; index 0 must remain an AssetMsgFragment because onActivityResult
     * casts it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * At least one integer digit and exactly one decimal, e.g. 12.34 formats as "12.3".
     */
    DecimalFormat df1 = new DecimalFormat("######0.0");
    AssetDetailPresent present;
    CollectionDialog collectionDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_detail;
    }

    @Override
    protected void init() {
        // Null when the caller sent no "data" extra, which selects the load-by-id branch below.
        data = getIntent().getParcelableExtra("data");
        present = new AssetDetailPresentImpl(this);

        if (data != null) {
            ImgUtil.LoadImg(this, data.getImage(), ivCover);
            tvAddress.setText(data.getAddress());
            // Coordinates of exactly 0,0 are treated as "no location" rather than as a real point.
            if (data.getLongitude() == 0 && data.getLatitude() == 0) {
                tvDistance.setText(getString(R.string.unlocation));
            } else if (data.getDistance() >= 1000) {
                tvDistance.setText(df1.format(data.getDistance() / 1000) + "km");
            } else {
                tvDistance.setText(df1.format(data.getDistance()) + "m");
            }

            // The label from resources is followed by the asset code wrapped in a grey font tag,
            // which Html.fromHtml turns into styled text.
            tvNo.setText(Html.fromHtml(getResources().getString(R.string.asset_no) + "<font color='#999999'>" + data.getCode() + "</font>"));


            // Opens the photo screen in edit mode; it is started without a request code, so
            // returning from it never triggers the refresh in onActivityResult.
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AssetDetailActivity.this, ChoosePhotoActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("edit", 1);
                    startActivity(intent);
                }
            });

            // Asynchronous; the count arrives later through showListImage.
            present.getImages("" + data.getId());

            // Each page gets the asset id and a type code (0, 1, 3, 4, 5); the order must match
            // the five titles passed to the adapter.
            fragments.add(new AssetMsgFragment(data.getId(), 0));
            fragments.add(new AssetBasicFragment(data.getId(), 1));
            fragments.add(new AssetMsgFragment(data.getId(), 3));
            fragments.add(new AssetMsgFragment(data.getId(), 4));
            fragments.add(new AssetMsgFragment(data.getId(), 5));
            viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(),
                    fragments, new String[]{getString(R.string.base_info), getString(R.string.asset_info),
                    getString(R.string.finance_info), getString(R.string.manager_info),
                    getString(R.string.safe_info)}));
            tabLayout.setupWithViewPager(viewPager);
        } else {
            // The id defaults to 0 when absent; the loaded record comes back through
            // showsingleData, and the bottom button bar stays hidden on this path.
            present.getBaseData(getIntent().getLongExtra("id", 0));
            llBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Shared handler for the four bottom and header buttons, wired by the view binding class with
     * debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.iv_collection, R.id.tv_camera, R.id.tv_location})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                // The collection list comes back through showCollection.
                present.getColletionData();
                break;
            case R.id.tv_camera:
                // RxPermissions emits a single boolean for the whole request, true only when all
                // three permissions are granted.
                RxPermissions permissions2 = new RxPermissions(this);
                permissions2
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // When the screen was opened by id and the record has not loaded
                                // yet, the tap is ignored.
                                if (data == null) {
                                    return;
                                }
                                if (aBoolean) {
                                    Intent intent = new Intent(AssetDetailActivity.this, ChoosePhotoActivity.class);
                                    intent.putExtra("id", data.getId());
                                    // Request code 5; on return onActivityResult refreshes only
                                    // when the result carries the "refresh" extra.
                                    startActivityForResult(intent, 5);
                                } else {
                                    Toast.makeText(AssetDetailActivity.this, getString(R.string.can_not_take_photo), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                break;
            case R.id.tv_location:
                RxPermissions permissions = new RxPermissions(this);
                // The intent is built before the permission prompt; the record goes both as the
                // single "location" extra and as a one-element "data" list.
                Intent intent = new Intent(this, AssetLocationMapActivity.class);
                intent.putExtra("location", data);
                ArrayList<AssetList.RecordsBean> lists = new ArrayList<>();
                lists.add(data);
                intent.putParcelableArrayListExtra("data", lists);
                // On API 29 and above, background location is requested as a second step, only
                // after foreground location has been granted.
                if (Build.VERSION.SDK_INT >= 29) {
                    permissions
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        permissions
                                                .request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                                .subscribe(new Subscriber<Boolean>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onNext(Boolean aBoolean) {
                                                        if (aBoolean) {
                                                            // Permissions alone are not enough; device GPS must
                                                            // also be on, otherwise the user is asked to enable
                                                            // it.
                                                            if (GpsUtil.isOPen(AssetDetailActivity.this)) {
                                                                startActivityForResult(intent, 0);
                                                            } else {
                                                                Toast.makeText(AssetDetailActivity.this, getString(R.string.open_gps), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(AssetDetailActivity.this, getString(R.string.can_not_get_gps), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    } else {
                                        Toast.makeText(AssetDetailActivity.this, getString(R.string.can_not_get_gps), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    permissions
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        if (GpsUtil.isOPen(AssetDetailActivity.this)) {
                                            startActivityForResult(intent, 0);
                                        } else {
                                            Toast.makeText(AssetDetailActivity.this, getString(R.string.open_gps), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(AssetDetailActivity.this, getString(R.string.can_not_get_gps), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }

                break;
        }
    }

    /**
     * When the dialog is already open (e.g. after its Refresh callback), the new list replaces its
     * data instead of stacking a second dialog.
     */
    @Override
    public void showCollection(List<CollectionBean> listBeans) {
        if (collectionDialog != null && collectionDialog.isShowing()) {
            collectionDialog.changeData(listBeans);
        } else {
            collectionDialog = new CollectionDialog(this, listBeans);
            collectionDialog.setOnClick(new CollectionDialog.onClick() {
                @Override
                public void Sure(List<Long> lists) {
                    List<Long> assetList = new ArrayList<>();
                    assetList.add(data.getId());
                    present.collectAsset(lists, assetList);
                }

                @Override
                public void Refresh() {
                    present.getColletionData();
                }
            });
            collectionDialog.show();
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showListImage(List<images> images) {
        if (images != null) {
            // The piece string resource takes the image count as its format argument.
            tvCount.setText(getString(R.string.piece, images.size()));
            imageList = images;
        } else {
            tvCount.setText(getString(R.string.piece, 0));
            imageList = new ArrayList<>();
        }
    }

    @Override
    public void CommitSuccess() {
        // The collection dialog is closed before the success tip appears; the tip's close callback
        // does nothing.
        if (collectionDialog != null && collectionDialog.isShowing()) {
            collectionDialog.dismiss();
        }
        TipDialog tipDialog = new TipDialog(this, getString(R.string.collet_success), R.mipmap.icon_finish, new TipDialog.onClose() {
            @Override
            public void close() {

            }
        });
        tipDialog.show();
    }

    @Override
    public void showsingleData(AssetList.RecordsBean recordsBean) {
        // Replaces the current record and repeats the rendering done in init; runs after a load by
        // id and again after each refresh from onActivityResult.
        data = recordsBean;
        ImgUtil.LoadImg(this, data.getImage(), ivCover);
        tvAddress.setText(data.getAddress());
        if (data.getLongitude() == 0 && data.getLatitude() == 0) {
            tvDistance.setText(getString(R.string.unlocation));
        } else if (data.getDistance() >= 1000) {
            tvDistance.setText(df1.format(data.getDistance() / 1000) + "km");
        } else {
            tvDistance.setText(df1.format(recordsBean.getDistance()) + "m");
        }

        tvNo.setText(Html.fromHtml(getResources().getString(R.string.asset_no) + "<font color='#999999'>" + data.getCode() + "</font>"));


        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssetDetailActivity.this, ChoosePhotoActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("edit", 1);
                startActivity(intent);
            }
        });

        present.getImages("" + data.getId());

        // Tabs are built only on the first call, so a later refresh updates the header without
        // adding duplicate pages; existing pages keep the id they were created with.
        if (fragments.isEmpty()) {
        fragments.add(new AssetMsgFragment(data.getId(), 0));
        fragments.add(new AssetBasicFragment(data.getId(), 1));
        fragments.add(new AssetMsgFragment(data.getId(), 3));
        fragments.add(new AssetMsgFragment(data.getId(), 4));
        fragments.add(new AssetMsgFragment(data.getId(), 5));
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(),
                fragments, new String[]{getString(R.string.base_info), getString(R.string.asset_info),
                getString(R.string.finance_info), getString(R.string.manager_info),
                getString(R.string.safe_info)}));
        tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked; the "refresh" extra alone decides whether anything
        // reloads.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && "refresh".equals(data.getStringExtra("refresh"))) {
            // Only the first tab is reloaded here; the other pages keep their current content.
            AssetMsgFragment f = (AssetMsgFragment) fragments.get(0);
            f.getData();
            // The parameter named data shadows the field, hence this.data for the record; the
            // reloaded record returns through showsingleData.
            present.getBaseData(this.data.getId());

            Intent intent = new Intent();
            intent.putExtra("refresh", "refresh");
            // Result code 5 with "refresh" lets the screen that opened this one reload as well.
            setResult(5, intent);
        }
    }
}
