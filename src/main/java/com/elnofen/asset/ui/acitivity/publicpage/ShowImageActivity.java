/*
 * Shows a full-screen pager over the images passed under the "images" extra, with one
 * MediaFragment per file path, opening at the "position" extra. The delete icon is shown only when
 * "isEdit" is true. A confirmed deletion removes the current image from the image list and from
 * the fragment list, which the pager adapter shares by reference, and records it in a separate
 * deleted list. After each deletion, the remaining and deleted lists are set as the result under
 * "data" and "delete", and the screen closes when no images remain.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.ui.fragment.MediaFragment;

import java.util.ArrayList;

public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;

    TheMediaAdapter theAdapter;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    ArrayList<images> listImgages;

    ArrayList<MediaFragment> fragments;

    ArrayList<images> listDelete;

    /**
     * A single Intent is reused, so every deletion overwrites the same "data" and "delete" extras.
     */
    Intent intent = new Intent();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void init() {
        listDelete = new ArrayList<>();
        if (getIntent().getBooleanExtra("isEdit", false)) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        fragments = new ArrayList<>();
        // Callers must supply the "images" extra, because the loop below assumes the list is
        // non-null.
        listImgages = getIntent().getParcelableArrayListExtra("images");
        for (images i : listImgages) {
            // Fragment i is built from image i; deletions remove the same index from both lists to
            // keep them aligned.
            fragments.add(new MediaFragment(i.getFilePath()));
        }
        theAdapter = new TheMediaAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(theAdapter);

        // Falls back to the first page when "position" is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.view_photo));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.view_photo));
    }

    /**
     * Both the back icon and the delete icon route here; the switch tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                WarnDialog warnDialog = new WarnDialog(this, getString(R.string.are_you_sure_delete_pic),
                        getString(R.string.cancle), getString(R.string.delete), Color.parseColor("#FF604A"));
                warnDialog.setOnClick(new WarnDialog.onClick() {
                    @Override
                    public void leftClick() {
                        warnDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // The image is recorded as deleted before removal, while the current index
                        // still refers to it.
                        listDelete.add(listImgages.get(viewPager.getCurrentItem()));
                        // With several images, both lists shrink and the adapter rebuilds its
                        // pages. For example, deleting page 1 of 3 leaves two pages. With one
                        // image left, only the image list is emptied, because the screen finishes
                        // below.
                        if (listImgages.size()>1){
                            listImgages.remove(viewPager.getCurrentItem());
                            fragments.remove(viewPager.getCurrentItem());
                            theAdapter.notifyDataSetChanged();
                        } else {
                            listImgages.remove(viewPager.getCurrentItem());
                        }
                        warnDialog.dismiss();

                        intent.putParcelableArrayListExtra("data", listImgages);
                        intent.putParcelableArrayListExtra("delete", listDelete);
                        // The result is set after every deletion, so the caller gets the latest
                        // lists even if the user later leaves with the back icon.
                        setResult(4, intent);
                        if (listImgages.size() == 0) {
                            finish();
                        }
                    }
                });
                warnDialog.show();
                break;
        }
    }

    /**
     * Holds the same fragment list object as the activity, so removals made there change
     * getCount() directly.
     */
    public class TheMediaAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fm;

        private ArrayList<MediaFragment> fragments;

        public TheMediaAdapter(FragmentManager fm,
                               ArrayList<MediaFragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Removes every old fragment from the manager in one committed transaction and runs it at
         * once, then swaps in the new list and refreshes the pager.
         */
        public void setFragments(ArrayList fragments) {
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager discard and recreate every page on
            // notifyDataSetChanged(). This way, after a deletion shifts the indices, each page
            // shows the right image.
            return  FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
