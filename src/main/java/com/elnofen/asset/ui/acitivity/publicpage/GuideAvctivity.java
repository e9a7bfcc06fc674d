/*
 * Shows a three-page swipeable intro built from three image resources, with three indicator dots
 * that follow the selected page and an enter button that replaces the dots on the last page.
 * Tapping enter opens an agreement dialog. Only when the user agrees is the boolean "isInto"
 * stored in the private "Guide" preferences, after which the login screen starts and this screen
 * closes. SplashActivity reads that same flag to decide whether to show this intro again.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.GuideAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.AgreementDialog;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;

import java.util.ArrayList;
import java.util.List;

public class GuideAvctivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_go_in)
    TextView tvGoIn;
    @BindView(R.id.ll_count)
    LinearLayout llCount;

    GuideAdapter adapter;
    @BindView(R.id.v1)
    View view1;
    @BindView(R.id.v2)
    View view2;
    @BindView(R.id.v3)
    View view3;
    List<View> list2 = new ArrayList<>();
    List<Integer> list = new ArrayList<>();
    SharedPreferences preferences;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guide_avctivity;
    }

    @Override
    protected void init() {
        StatService.setAuthorizedState(this,false);
        list.add(R.mipmap.guide1);
        list.add(R.mipmap.guide2);
        list.add(R.mipmap.guide3);
        // list holds the page images and list2 the indicator dots, both in page order, so entry i
        // of list2 is the dot for page i.
        list2.add(view1);
        list2.add(view2);
        list2.add(view3);

        adapter = new GuideAdapter(this, list);
        vp.setAdapter(adapter);
        // Only onPageSelected does any work; the scroll callbacks are left empty.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages: the enter button is shown and the dots
                // are hidden. The dots are not recolored here; they are redrawn when the user
                // swipes back to page 0 or 1.
                if (position == 2) {
                    tvGoIn.setVisibility(View.VISIBLE);
                    llCount.setVisibility(View.GONE);
                } else {
                    tvGoIn.setVisibility(View.GONE);
                    llCount.setVisibility(View.VISIBLE);

                    // Paints the dot at the selected index green and every other dot gray; for
                    // example, position 1 makes v2 green and v1 and v3 gray.
                    for (int i = 0; i < list2.size(); i++) {
                        if (position == i) {
                            list2.get(i).setBackgroundResource(R.drawable.circle_green);
                        } else {
                            list2.get(i).setBackgroundResource(R.drawable.circle_f7_gray);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.tv_go_in)
    void onClick() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setOnClick(new AgreementDialog.onClick() {
            @Override
            public void agree() {
                // The flag is written only in agree(), so unless the user agrees, the startup
                // screen keeps routing to this intro. apply() saves asynchronously.
                preferences = getSharedPreferences("Guide", Activity.MODE_PRIVATE);
                preferences.edit().putBoolean("isInto", true).apply();
                dialog.dismiss();
                startActivity(new Intent(GuideAvctivity.this, LoginAcitcity.class));
                // Finishing removes the intro from the back stack, so pressing back on the login
                // screen does not return here.
                finish();
            }
        });
        dialog.show();

    }
}
