/*
 * Drives the home screen. It asks a presenter for a banner, two grids of feature buttons, the user
 * name and a tenant list, and the presenter hands results back through the HomeView methods here,
 * which fill the views. Grid buttons are told apart by their title text, and most of them need
 * location permission and enabled GPS before their screen opens. A tenant switch starts with a tap
 * on the company label, goes through the list overlay, and ends in chooseCompany, which stores the
 * new login and reloads the user. The chosen company is kept in the application-wide CompanyMsg,
 * which is restored from saved preferences when present.
 */
package com.elnofen.asset.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.CompanyListAdapter;
import com.elnofen.asset.adapter.HomeAdapter;
import com.elnofen.asset.adapter.ImageAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.base.BasePermissionObserver;
import com.elnofen.asset.dialog.LocationTipsDialog;
import com.elnofen.asset.entity.CompanyMsg;
import com.elnofen.asset.entity.HomeButtonName;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.RvButton;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.impl.HomePresentImpl;
import com.elnofen.asset.ui.acitivity.home.AssetMapActivity;
import com.elnofen.asset.ui.acitivity.home.AssetSearchActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyListActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyWithChooseActivity;
import com.elnofen.asset.ui.acitivity.home.ScanNewActivity;
import com.elnofen.asset.ui.acitivity.home.WebViewActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationNewActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetPhotoNewActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudInspectActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudMapActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.AssetInspectActivity;
import com.elnofen.asset.util.GpsUtil;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.PermissionManage;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.HomeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter callbacks as a HomeView. onResume and the click handlers use homePresent,
 * which only init creates, so they depend on init having run first.
 */
public class HomeFragment extends BaseFragment implements HomeView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_total)
    RecyclerView rvTotal;
    @BindView(R.id.rv_safe)
    RecyclerView rvSafe;
    /**
     * An empty label here is the signal onResume uses to request the user again.
     */
    @BindView(R.id.tv_person)
    TextView tvPreson;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Dimmed overlay around the tenant list. showCompanyList shows it on a user request, and it
     * hides on a tap or after a successful switch.
     */
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.rv_company_list)
    RecyclerView rvCompanyList;
    /**
     * Location hint strip. It is visible whenever location permission is missing, and it is
     * rechecked at init and on every resume.
     */
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Stays null until setBanner runs, and onResume uses that null to request the banner again.
     */
    ImageAdapter imageAdapter;
    HomePresentImpl homePresent;
    HomeAdapter adapterTotal;
    HomeAdapter adapterSafe;
    /**
     * The same list object is handed to companyListAdapter, so it is cleared and refilled in place
     * and never replaced.
     */
    List<UnitBean> companyMsgList;
    CompanyListAdapter companyListAdapter;

    /**
     * The row tapped last. chooseCompany reads its tenant name after the switch succeeds, so it is
     * set before the presenter call.
     */
    UnitBean companyMsgChoose;

    /**
     * Saved company JSON read in setName. showCompanyList parses it when isFirst is true, which
     * relies on setName having stored it first.
     */
    String company;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // Location is requested at start only to toggle the hint strip: a grant hides it and a
        // refusal shows it.
        PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
            @Override
            public void onNext(Boolean isGrant) {
                if (isGrant) {
                    llTips.setVisibility(View.GONE);
                } else {
                    llTips.setVisibility(View.VISIBLE);
                }
            }
        });
        // The three loads start together, and their results arrive through setBanner, setRvSafe
        // and setRvTotal in whatever order the presenter delivers them.
        homePresent = new HomePresentImpl(this, getActivity());
        homePresent.getBanner();
        homePresent.getRvSafe();
        homePresent.getRvTotal();
        companyMsgList = new ArrayList<>();
        rvCompanyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        companyListAdapter = new CompanyListAdapter(getActivity(), companyMsgList);
        // A tap records the row, then asks the presenter to switch to that tenant; the answer
        // comes back in chooseCompany.
        companyListAdapter.setOnClick(new CompanyListAdapter.OnClick() {
            @Override
            public void OnClick(UnitBean companyMsg) {
                companyMsgChoose = companyMsg;
                homePresent.chooseCompany(companyMsg.getTenantId());
            }
        });
        rvCompanyList.setAdapter(companyListAdapter);
    }

    /**
     * The arrow and the company label both open the tenant list. Passing false marks a user
     * request, so showCompanyList opens the overlay instead of checking the saved company.
     */
    @OnClick({R.id.iv_choose_company, R.id.tv_company, R.id.tv_go_to_open, R.id.iv_scan, R.id.bg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_company:
            case R.id.tv_company:
                homePresent.getCompanyList(false);
                break;

            // A tap on the dimmed background closes the tenant overlay without changing the
            // current tenant.
            case R.id.bg:
                bg.setVisibility(View.GONE);
                break;

            case R.id.iv_scan:
                // The scanner opens only after the permission request succeeds. On refusal the
                // observer is given the can_not_take_photo text.
                PermissionManage.grantRWCamera(getActivity(), new BasePermissionObserver(getActivity(), R.string.can_not_take_photo) {
                    @Override
                    public void onNext() {
                        super.onNext();
                        startActivity(new Intent(getActivity(), ScanNewActivity.class));
                    }
                });
                break;

            // Opens the dialog that explains how to turn location on.
            case R.id.tv_go_to_open:
                new LocationTipsDialog(getActivity()).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause and onHiddenChanged, so page time is counted only while
        // this screen is in view.
        StatService.onPageStart(getActivity(), getString(R.string.main));
        // The banner is requested again only while setBanner has not yet run. The user is
        // requested again only while the name label is still empty.
        if (imageAdapter == null)
            homePresent.getBanner();
        if (tvPreson.getText().length() == 0)
            homePresent.getUser();
        // Checks permission without prompting. The strip hides only when both coarse and fine
        // location are granted, so a grant made in system settings while the screen was away is
        // picked up on return.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            llTips.setVisibility(View.GONE);
        } else {
            llTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCover(String cover) {

    }

    @Override
    public void setBanner(List<com.elnofen.asset.entity.Banner> images) {
        // A new adapter is built on every call. This also makes imageAdapter non-null, which stops
        // onResume from requesting the banner again.
        imageAdapter = new ImageAdapter(images);
        // The banner is tied to this fragment's lifecycle, with a corner radius of 10dp converted
        // to pixels.
        banner.setAdapter(imageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setBannerRound(BannerUtils.dp2px(10))
                .setIndicator(new CircleIndicator(getContext()));
        imageAdapter.setOnClick(new ImageAdapter.onClick() {
            @Override
            public void onClick(int position) {
                // Only a banner with a non-empty path opens the web view, which receives the path
                // as the bannerPath extra. A tap on a banner with a null or empty path does
                // nothing.
                if (images.get(position).getPath() != null && !images.get(position).getPath().isEmpty()) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("bannerPath", images.get(position).getPath());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setRvTotal(List<RvButton> list) {
        // The adapter keeps the list passed in, and taps are resolved against that same list by
        // position.
        adapterTotal = new HomeAdapter(getContext(), list);
        adapterTotal.setListener(new HomeAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Buttons are matched by comparing their title with localized strings or
                // HomeButtonName names, so changing a title in resources or in that enum changes
                // which screen it opens. A title that matches nothing does nothing. The checks are
                // separate ifs, not else-ifs, so a title equal to two of the strings would run
                // both.
                if (list.get(position).getTitle().equals(getString(R.string.asset_location))) {
                    // Common pattern: onNext opens the screen only if GPS is on, and otherwise
                    // shows the open_gps toast. onNopermiss asks a second time and shows
                    // LocationTipsDialog only if that request is refused too.
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                Intent intent = new Intent(getActivity(), AssetLocationNewActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                                @Override
                                public void onNopermiss() {
                                    new LocationTipsDialog(getActivity()).show();
                                }
                            });
                        }
                    });
                }
                if (list.get(position).getTitle().equals(HomeButtonName.RENT_UNIT_LOCATION.getName())) {
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                Intent intent = new Intent(getActivity(), AssetLocationNewActivity.class);
                                // Opens the same screen as the asset_location button. The only
                                // difference between the two buttons is that this one sets
                                // typeAsset to 1.
                                intent.putExtra("typeAsset", 1);
                                startActivity(intent);
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                                @Override
                                public void onNopermiss() {
                                    new LocationTipsDialog(getActivity()).show();
                                }
                            });
                        }
                    });
                }
                // The map button shows the toast instead of the map while GPS is off, even when
                // permission is granted.
                if (list.get(position).getTitle().equals(getString(R.string.asset_map))) {
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity()))
                                startActivity(new Intent(getActivity(), AssetMapActivity.class));
                            else
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                                @Override
                                public void onNopermiss() {
                                    new LocationTipsDialog(getActivity()).show();
                                }
                            });
                        }
                    });
                }
                if (list.get(position).getTitle().equals(getString(R.string.asset_take_photo))) {
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                Intent intent = new Intent(getActivity(), AssetPhotoNewActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                                @Override
                                public void onNopermiss() {
                                    new LocationTipsDialog(getActivity()).show();
                                }
                            });
                        }
                    });
                }
                if (list.get(position).getTitle().equals(HomeButtonName.RENT_UNIT_TAKE_PHOTO.getName())) {
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                Intent intent = new Intent(getActivity(), AssetPhotoNewActivity.class);
                                // Opens the same screen as the asset_take_photo button, with
                                // typeAsset set to 1 as the only difference.
                                intent.putExtra("typeAsset", 1);
                                startActivity(intent);
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                                @Override
                                public void onNopermiss() {
                                    new LocationTipsDialog(getActivity()).show();
                                }
                            });
                        }
                    });
                }
                // Search is also gated on location permission and GPS, like the map and photo
                // buttons.
                if (list.get(position).getTitle().equals(getString(R.string.asset_search))) {
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                startActivity(new Intent(getActivity(), AssetSearchActivity.class));
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));

                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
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
        rvTotal.setAdapter(adapterTotal);
        // Four columns with vertical scrolling turned off, so eight buttons form two fixed rows
        // and the grid does not scroll on its own inside the page.
        rvTotal.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void setRvSafe(List<RvButton> list) {
        // Same title matching as setRvTotal, applied to the second grid's buttons.
        adapterSafe = new HomeAdapter(getContext(), list);
        adapterSafe.setListener(new HomeAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                if (list.get(position).getTitle().equals(getString(R.string.asset_inspect))) {
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                startActivity(new Intent(getActivity(), AssetInspectActivity.class));
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                                @Override
                                public void onNopermiss() {
                                    new LocationTipsDialog(getActivity()).show();
                                }
                            });
                        }
                    });
                }
                if (list.get(position).getTitle().equals(getString(R.string.bud_inspect))) {
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                startActivity(new Intent(getActivity(), BudInspectActivity.class));
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                                @Override
                                public void onNopermiss() {
                                    new LocationTipsDialog(getActivity()).show();
                                }
                            });
                        }
                    });
                }
                // The two repair entries open directly, with no location or GPS check.
                if (list.get(position).getTitle().equals(getString(R.string.apply_fix))) {
                    startActivity(new Intent(getActivity(), FixApplyWithChooseActivity.class));
                }
                if (list.get(position).getTitle().equals(getString(R.string.apply_fix_list))) {
                    startActivity(new Intent(getActivity(), FixApplyListActivity.class));
                }
                if (list.get(position).getTitle().equals(getString(R.string.bud_map))) {
                    PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
                        @Override
                        public void onNext() {
                            if (GpsUtil.isOPen(getActivity())) {
                                startActivity(new Intent(getActivity(), BudMapActivity.class));
                            } else {
                                ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.open_gps));
                            }
                        }

                        @Override
                        public void onNopermiss() {
                            PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), (String) null) {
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
        rvSafe.setAdapter(adapterSafe);
        // Same four-column grid with vertical scrolling turned off as in setRvTotal.
        rvSafe.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void setName(String name) {
        tvPreson.setText(name);
        // The saved company string decides the path. An empty string means no tenant was chosen
        // before, so the user's own company fills the label and the global CompanyMsg. Otherwise
        // the list is fetched with isFirst set to true to check the saved choice against it.
        company = SharePreferencesUnit.getInstance(getActivity()).getCompanyMsg();
        if (company.isEmpty()) {
            tvCompany.setText(GFGJApplication.INSTANCE.getUser_2().getCompanyName());
            // The global holder is created on first need, here and in showCompanyList, before its
            // id and name are set.
            if (GFGJApplication.INSTANCE.getCompanyMsg() == null) {
                GFGJApplication.INSTANCE.setCompanyMsg(new CompanyMsg());
            }
            GFGJApplication.INSTANCE.getCompanyMsg().setId(GFGJApplication.INSTANCE.getUser_2().getTenantId());
            GFGJApplication.INSTANCE.getCompanyMsg().setName(GFGJApplication.INSTANCE.getUser_2().getCompanyName());
        } else {
            homePresent.getCompanyList(true);
        }
    }

    @Override
    public void showCompanyList(List<UnitBean> list, boolean isFirst) {
        if (isFirst) {
            // A saved tenant counts only if one row matches both id and name. For example, a saved
            // id "7" with name "North" does not match a row with id "7" and name "South", so the
            // fallback below runs.
            CompanyMsg companyMsg = GsonUtil.getGson().fromJson(company, CompanyMsg.class);
            // The saved name is put on the label before the list is checked. The fallback below
            // replaces this text along with the global company when the user is loaded.
            tvCompany.setText(companyMsg.getName());
            boolean flag = false;
            for (UnitBean unitBean : list) {
                if (unitBean.getTenantId().equals(companyMsg.getId()) && unitBean.getTenantName().equals(companyMsg.getName())) {
                    flag = true;
                    if (GFGJApplication.INSTANCE.getCompanyMsg() == null) {
                        GFGJApplication.INSTANCE.setCompanyMsg(new CompanyMsg());
                    }
                    GFGJApplication.INSTANCE.getCompanyMsg().setId(companyMsg.getId());
                    GFGJApplication.INSTANCE.getCompanyMsg().setName(companyMsg.getName());
                    break;
                }
            }
            // No row matched, so the global company falls back to the user's own tenant. If
            // getUser_2 returns null, the global keeps its previous id and name, and the label
            // keeps the saved name.
            if (!flag) {
                if (GFGJApplication.INSTANCE.getCompanyMsg() == null) {
                    GFGJApplication.INSTANCE.setCompanyMsg(new CompanyMsg());
                }
                if (GFGJApplication.INSTANCE.getUser_2() != null) {
                    tvCompany.setText(GFGJApplication.INSTANCE.getUser_2().getCompanyName());
                    GFGJApplication.INSTANCE.getCompanyMsg().setId(GFGJApplication.INSTANCE.getUser_2().getTenantId());
                    GFGJApplication.INSTANCE.getCompanyMsg().setName(GFGJApplication.INSTANCE.getUser_2().getCompanyName());
                }
            }
        } else {
            // User request: the overlay opens and the shared list is refilled in place. An empty
            // result leaves the list cleared, so the overlay shows no rows.
            bg.setVisibility(View.VISIBLE);
            companyMsgList.clear();
            if (list.size() > 0)
                companyMsgList.addAll(list);
            companyListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void chooseCompany(Loginer loginer) {
        // A null login changes nothing, and the overlay stays open.
        if (loginer != null) {
            bg.setVisibility(View.GONE);
            // The label takes the tapped row's tenant name, not a name from the login response.
            tvCompany.setText(companyMsgChoose.getTenantName());
            // The new login is stored in memory and saved as JSON in preferences before
            // NetworkManager.release and getUser. The user reload that follows therefore runs
            // after the switch has been recorded.
            GFGJApplication.INSTANCE.setLoginer(loginer);
            SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).saveToken(GsonUtil.getGson().toJson(loginer));
            NetworkManager.release();
            homePresent.getUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            StatService.onPageEnd(getActivity(), getString(R.string.main));
        } else {
            StatService.onPageStart(getActivity(), getString(R.string.main));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page timing that onResume or onHiddenChanged opened.
        StatService.onPageEnd(getActivity(), getString(R.string.main));

    }
}
