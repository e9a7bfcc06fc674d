/*
 * Robolectric tests of the asset detail screen and its actions: favouriting into folders, sharing,
 * and the small map leading to the full map and navigation. asset blocks on the single-asset
 * request with fixed coordinates, and open passes the record as the parcelable assetData extra,
 * starts the screen and waits with Screens.settle. open and tip are also used by the location
 * tests.
 */
package com.elnofen.asset.asset;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapNaviPage;
import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.ui.acitivity.home.ShowMapActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssetDetailTest extends AppTest {

    static AssetList.RecordsBean asset(long id) {
        return NetworkManager.getInstance().getSingleAsset(id, "121.473701", "31.230416").toBlocking().first().data;
    }

    static AssetDetailActivity open(long id) {
        Intent intent = new Intent(GFGJApplication.INSTANCE, AssetDetailActivity.class);
        intent.putExtra("assetData", asset(id));
        AssetDetailActivity a = start(AssetDetailActivity.class, intent);
        Screens.settle();
        return a;
    }

    /** The text of the latest tip (ToastUtil.showTips: a toast with its own view). */
    static String tip() {
        // Tips carry their own view, so the text is read from its tv_tip rather than through
        // toast().
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip)).getText().toString();
    }

    @Test
    public void showsTheAssetWithPhotosAndSections() {
        signIn("admin", "123456");
        AssetDetailActivity a = open(101);
        List<String> texts = visibleTexts(a.getWindow().getDecorView());
        // The photo counter reads first of two, and the name and certificate number come from the
        // record passed in.
        assertTrue(texts.contains("1/2"));
        assertTrue(texts.contains("南京东路商铺"));
        assertTrue(texts.contains("沪房地黄字(1998)第001号"));
    }

    @Test
    public void anAssetGivenByIdLoadsFromTheServerAndAMissingOneCloses() {
        signIn("admin", "123456");
        Intent intent = new Intent(GFGJApplication.INSTANCE, AssetDetailActivity.class);
        // Given only assetId, passed as a long, the screen fetches the record itself instead of
        // reading assetData.
        intent.putExtra("assetId", 103L);
        AssetDetailActivity a = start(AssetDetailActivity.class, intent);
        Screens.settle();
        assertTrue(visibleTexts(a.getWindow().getDecorView()).contains("徐家汇住宅"));

        // Another tenant's asset is not found for this user.
        intent.putExtra("assetId", 301L);
        // The same Intent with another id starts a second screen, whose lookup comes back empty.
        AssetDetailActivity missing = start(AssetDetailActivity.class, intent);
        Screens.settle();
        assertEquals("暂无资产", toast());
        assertTrue(missing.isFinishing());
        // Until it has closed, share and the map find no record and do nothing.
        click(missing, R.id.iv_share);
        Screens.tap(missing.findViewById(R.id.map_view));
        // next returning null shows that neither the share tap nor the map tap started a screen.
        assertNull(next(missing));
    }

    @Test
    public void favouriteIntoAFolderCreatedOnTheSpot() {
        signIn("admin", "123456");
        AssetDetailActivity a = open(102);
        click(a, R.id.iv_collection);
        Dialog folders = ShadowDialog.getLatestDialog();
        RecyclerView rv = folders.findViewById(R.id.rv);
        // Row 0 is the create-folder entry, followed by the existing folders with their asset
        // counts.
        assertTrue(visibleTexts(rv).containsAll(List.of("新建收藏夹", "重点商铺(1)", "待出租(0)")));
        // Sure stays off until a folder is ticked.
        assertTrue(!folders.findViewById(R.id.btn_sure).isEnabled());

        // Row 0 opens the name dialog rather than ticking a folder.
        row(rv, 0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et)).setText("写字楼");
        edit.findViewById(R.id.tv_right).performClick();
        idle();
        assertTrue(!edit.isShowing());
        // The new folder is added with a count of 0 as the fourth row, which is why index 3 is
        // ticked next.
        assertTrue(visibleTexts(rv).contains("写字楼(0)"));

        row(rv, 3).performClick();
        folders.findViewById(R.id.btn_sure).performClick();
        idle();
        assertEquals("收藏成功", tip());
        assertTrue(!folders.isShowing());
        List<CollectionBean> now = NetworkManager.getInstance().getCollection().toBlocking().first().getList();
        // The server's collection list now holds the new folder third, after the two existing
        // ones, with this one asset in it.
        assertEquals("写字楼", now.get(2).getLabel());
        assertEquals(1, now.get(2).getNumber());
    }

    @Test
    public void aFolderNameTakenAlreadyIsRefused() {
        signIn("admin", "123456");
        AssetDetailActivity a = open(102);
        click(a, R.id.iv_collection);
        Dialog folders = ShadowDialog.getLatestDialog();
        row(folders.findViewById(R.id.rv), 0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et)).setText("重点商铺");
        edit.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("文件夹名称已存在", toast());
        // A taken name keeps the name dialog open so the user can change it.
        assertTrue(edit.isShowing());
    }

    @Test
    public void shareWithoutWechatSaysSo() {
        signIn("admin", "123456");
        AssetDetailActivity a = open(101);
        click(a, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(share.getWindow().getDecorView()).containsAll(List.of("微信", "朋友圈")));
        share.findViewById(R.id.ll_wechat).performClick();
        idle();
        assertEquals("未安装微信", toast());
        // The share dialog closes even when no app can take the share.
        assertTrue(!share.isShowing());
    }

    @Test
    public void theSmallMapOpensTheFullMapOnlyForALocatedAsset() {
        signIn("admin", "123456");
        AssetDetailActivity a = open(101);
        MapView map = a.findViewById(R.id.map_view);
        Screens.tap(map);
        // Only a located asset opens the full map; asset 104 at the end has no location and its
        // tap starts nothing.
        Intent full = next(a);
        assertEquals(ShowMapActivity.class.getName(), full.getComponent().getClassName());

        ShowMapActivity show = start(ShowMapActivity.class, full);
        Screens.settle();
        // The full map shows the asset's latitude and longitude to six decimals.
        assertTrue(visibleTexts(show.getWindow().getDecorView()).contains("31.236600°N, 121.481000°E"));
        click(show, R.id.iv_navigation);
        // Navigation takes its destination name from the asset's address.
        assertEquals("上海市黄浦区南京东路100号", AmapNaviPage.getInstance().getLastRouteParams().getEnd().getName());

        AssetDetailActivity unlocated = open(104);
        Screens.tap(unlocated.findViewById(R.id.map_view));
        assertNull(next(unlocated));
    }
}
