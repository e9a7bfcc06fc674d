/*
 * Browses AssetSearchActivity, switches to multi-select with iv_collection, ticks two rows and
 * saves them into a favourites folder, then checks on the server that the folder holds both.
 */
package com.elnofen.asset.asset;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.AssetSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AssetSearchTest extends AppTest {

    @Test
    public void browseAndFavouriteSeveral() {
        signIn("admin", "123456");
        AssetSearchActivity a = start(AssetSearchActivity.class);
        Screens.settle();
        RecyclerView rv = a.findViewById(R.id.rv);
        // After settle the list shows six seeded assets.
        assertEquals(6, rv.getAdapter().getItemCount());
        click(a, R.id.iv_collection);
        row(rv, 0).performClick();
        row(rv, 1).performClick();
        idle();
        // The selection counter must read "已选2个" after the two row clicks.
        assertTrue(visibleTexts(a.getWindow().getDecorView()).contains("已选2个"));
        click(a, R.id.tv_sure);
        Dialog d = ShadowDialog.getLatestDialog();
        // The folder dialog lists "新建收藏夹" together with each folder and its count.
        assertTrue(visibleTexts(d.getWindow().getDecorView()).containsAll(java.util.List.of("新建收藏夹", "重点商铺(1)", "待出租(0)")));
        RecyclerView folders = d.findViewById(R.id.rv);
        // Row 2 of the folder list is picked. The query below checks that folder "12" then holds
        // both assets.
        row(folders, 2).performClick();
        idle();
        d.findViewById(R.id.btn_sure).performClick();
        idle();
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("收藏成功"));
        // A total of 2 means both ticked assets were saved into folder "12".
        AssetList held = NetworkManager.getInstance().collectionAssetList("121.47", "31.23", "12", 10, 1).toBlocking().first().data;
        assertEquals(2, held.getTotal());
    }
}
