/*
 * Runs the app's main screen: four bottom tabs that swap four fragments inside one container. init
 * builds all four fragments and adds them once, then the tab clicks call showFragment and setTab
 * together, and both rely on current naming the only visible fragment. The approval tab's list is
 * reloaded in two places, on its tab click and on a result code of 5. onBackPressed uses the time
 * field so that two quick presses leave the app.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.ui.fragment.ApprovalFragment;
import com.elnofen.asset.ui.fragment.HomeFragment;
import com.elnofen.asset.ui.fragment.MineFragment;
import com.elnofen.asset.ui.fragment.WorkFragment;

/**
 * Main screen: four tabs (home, work, approval, mine) in one container, switched by hide/show so
 * each fragment keeps its state and gets onHiddenChanged.
 */
public class MainActivity extends BaseActivity {
    /**
     * The live main screen; logout and password change call getINSTANCE().finish().
     */
    private static MainActivity INSTANCE;

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    HomeFragment homeFragment;
    WorkFragment workFragment;
    ApprovalFragment approvalFragment;
    MineFragment mineFragment;
    /**
     * The only fragment not hidden. showFragment hides it before showing the next one, and
     * onActivityResult checks it before reloading the approval list.
     */
    Fragment current;
    /**
     * Time of the last back press in milliseconds; 0 means there has been none yet.
     */
    long time;

    /**
     * Returns the activity whose init ran last, or null if init has not run yet. The field is
     * private and is set only in init.
     */
    public static MainActivity getINSTANCE() {
        return INSTANCE;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        INSTANCE = this;
        homeFragment = new HomeFragment();
        workFragment = new WorkFragment();
        approvalFragment = new ApprovalFragment();
        mineFragment = new MineFragment();
        // All four are added at once and all but home hidden, so showing one later calls its
        // onHiddenChanged(false) (MineFragment loads its data there).
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, homeFragment)
                .add(R.id.fl_content, workFragment)
                .add(R.id.fl_content, approvalFragment)
                .add(R.id.fl_content, mineFragment)
                .hide(workFragment)
                .hide(approvalFragment)
                .hide(mineFragment)
                .commit();
        // Must match the one fragment that the transaction leaves visible. Otherwise the first
        // showFragment would hide the wrong fragment and two tabs would overlap.
        current = homeFragment;
        setTab(tvHome);
    }

    @OnClick({R.id.tv_home, R.id.tv_work, R.id.tv_approval, R.id.tv_mine})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showFragment(homeFragment);
                break;
            case R.id.tv_work:
                showFragment(workFragment);
                break;
            case R.id.tv_approval:
                showFragment(approvalFragment);
                // The list is loaded for the signed-in user, whom the home tab loads first.
                if (GFGJApplication.INSTANCE.getUser_2() != null) {
                    approvalFragment.Refresh();
                }
                break;
            case R.id.tv_mine:
                showFragment(mineFragment);
                break;
        }
        // Runs after every case, so the clicked tab is recoloured even when its fragment was
        // already showing.
        setTab((TextView) view);
    }

    private void showFragment(Fragment fragment) {
        // A click on the tab already shown does nothing, so no transaction hides and shows the
        // same fragment.
        if (fragment == current) {
            return;
        }
        // commit runs later on the main thread, but current is updated at once. A second click
        // before the commit runs is therefore compared with the new fragment.
        getSupportFragmentManager().beginTransaction().hide(current).show(fragment).commit();
        current = fragment;
    }

    /**
     * Colours the chosen tab green and the other three gray.
     */
    private void setTab(TextView tab) {
        for (TextView tv : new TextView[]{tvHome, tvWork, tvApproval, tvMine}) {
            // For example, if tab is tvWork, tvWork turns greenTheme and home, approval and mine
            // turn text_gray. The tabs are compared by reference, so tab must be one of the four
            // bound fields.
            tv.setTextColor(getResources().getColor(tv == tab ? R.color.greenTheme : R.color.text_gray));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super hands a fragment's own request back to that fragment (MineFragment's 2, 3, 18, 1919).
        super.onActivityResult(requestCode, resultCode, data);
        // ApprovalFragment has no onActivityResult: a detail screen closed with result 5 while
        // that tab shows reloads its list.
        if (resultCode == 5 && current == approvalFragment) {
            approvalFragment.Refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 1000 ms apart exit the app, as on the login screen.
        if (time == 0) {
            time = System.currentTimeMillis();
            Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT).show();
        } else if (System.currentTimeMillis() - time < 1000) {
            GFGJApplication.INSTANCE.exitApp();
        } else {
            Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT).show();
            time = System.currentTimeMillis();
        }
    }
}
