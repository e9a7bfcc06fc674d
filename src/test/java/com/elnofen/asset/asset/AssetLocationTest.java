/*
 * Drives the asset-location screens end to end under Robolectric: the two-tab list of not-located
 * and located assets, the map screen and the confirm screen. Each test signs in, opens the list
 * through open with a typeAsset extra, then clicks rows or buttons and reads the next started
 * Intent to follow control from list to map to confirm. Results flow back by handing each screen's
 * result Intent to the screen that started it. The lists then reload, and the server's counts are
 * checked through assets. The @Before hook grants both location permissions before any screen
 * starts, so the map screen can try to get a fix.
 */
package com.elnofen.asset.asset;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationMapActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationNewActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.LocationAssetActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssetLocationTest extends AppTest {

    @Before
    public void locationAllowed() {
        // Granted on the application shadow before any activity starts, so every screen in every
        // test runs with location permission already held.
        shadowOf(GFGJApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static AssetLocationNewActivity open(int typeAsset) {
        Intent intent = new Intent(GFGJApplication.INSTANCE, AssetLocationNewActivity.class);
        intent.putExtra("typeAsset", typeAsset);
        AssetLocationNewActivity a = start(AssetLocationNewActivity.class, intent);
        Screens.settle();
        return a;
    }

    /** The list of tab page 0 (not located) or 1 (located). */
    static RecyclerView page(AssetLocationNewActivity a, int index) {
        // Relies on the fragment manager listing the tab pages in tab order, so index 0 is the
        // not-located page; the page's view must already exist for the lookup of R.id.rv to work.
        Fragment f = a.getSupportFragmentManager().getFragments().get(index);
        return f.getView().findViewById(R.id.rv);
    }

    static int count(AssetList list) {
        // Reads the server's total rather than the size of the returned page, which assets caps at
        // 10 rows.
        return list.getTotal();
    }

    static AssetList assets(int status, int type) {
        // Queries page 1 with size 10 at fixed coordinates and blocks on the first emission. The
        // test pairs status 1 with the not-located count and status 3 with the located count for
        // type 1.
        return NetworkManager.getInstance().getAssetList(null, null, 1, 10, "121.47", "31.23", status, type).toBlocking().first().data;
    }

    @Test
    public void locateOneRentUnitAndItMovesToTheLocatedList() {
        signIn("admin", "123456");
        AssetLocationNewActivity a = open(1);
        // With typeAsset 1 there is one rent unit in each tab before anything is located.
        assertTrue(visibleTexts(a.findViewById(R.id.tab_title)).containsAll(List.of("未定位(1)", "已定位(1)")));
        RecyclerView unlocated = page(a, 0);
        // Outside batch mode, a click on a not-located row opens the map screen for that single
        // asset instead of ticking it.
        row(unlocated, 0).performClick();
        idle();
        Intent toMap = next(a);
        assertEquals(AssetLocationMapActivity.class.getName(), toMap.getComponent().getClassName());
        assertTrue(toMap.getBooleanExtra("isUnit", false));
        ArrayList<AssetList.RecordsBean> chosen = toMap.getParcelableArrayListExtra("assetListData");
        assertEquals("DY0002", chosen.get(0).getCode());

        AssetLocationMapActivity map = start(AssetLocationMapActivity.class, toMap);
        Screens.settle();
        // The map screen shows the fix as latitude then longitude to six decimals, and the confirm
        // step below carries the same latitude in a LocationInfo.
        assertTrue(visibleTexts(map.getWindow().getDecorView()).contains("31.230416°N, 121.473701°E"));
        Screens.tap(map.findViewById(R.id.tv_next));
        Intent confirm = next(map);
        assertEquals(LocationAssetActivity.class.getName(), confirm.getComponent().getClassName());
        LocationInfo where = (LocationInfo) confirm.getSerializableExtra("location");
        assertEquals(31.230416, where.getLatitude(), 1e-6);
        assertEquals(1, confirm.getIntExtra("typeAsset", 0));

        LocationAssetActivity sure = start(LocationAssetActivity.class, confirm);
        assertTrue(visibleTexts(sure.getWindow().getDecorView()).contains("上海市黄浦区南京东路100号二层"));
        // Confirming shows a success tip, finishes the screen and leaves a result Intent whose
        // refresh extra is the string "refresh".
        click(sure, R.id.tv_sure);
        assertEquals("定位成功", AssetDetailTest.tip());
        assertTrue(sure.isFinishing());
        assertEquals("refresh", shadowOf(sure).getResultIntent().getStringExtra("refresh"));

        // Back through the map to the lists, which reload: the unit is now located.
        shadowOf(map).receiveResult(confirm, 0, shadowOf(sure).getResultIntent());
        // The map screen finishes when it receives the confirm screen's result. The list screen
        // then reloads both tabs, so the counts go from 1 and 1 to 0 and 2.
        assertTrue(map.isFinishing());
        shadowOf(a).receiveResult(toMap, 0, shadowOf(map).getResultIntent());
        Screens.settle();
        assertTrue(visibleTexts(a.findViewById(R.id.tab_title)).containsAll(List.of("未定位(0)", "已定位(2)")));
        // The server agrees with the tab titles: no type-1 asset is left unlocated and two are
        // located.
        assertEquals(0, count(assets(1, 1)));
        assertEquals(2, count(assets(3, 1)));
    }

    @Test
    public void nextWaitsForALocationFix() {
        signIn("admin", "123456");
        AssetLocationNewActivity a = open(0);
        row(page(a, 0), 0).performClick();
        idle();
        // The Intent is taken before the property is set, so only the map screen runs without a
        // location.
        Intent toMap = next(a);
        // The device cannot locate.
        System.setProperty("amap.location", "none");
        try {
            AssetLocationMapActivity map = start(AssetLocationMapActivity.class, toMap);
            Screens.settle();
            Screens.tap(map.findViewById(R.id.tv_next));
            // Without a fix, tapping next starts no screen.
            assertNull(next(map));
        } finally {
            // Cleared in finally so that a failed assertion does not leave later tests unable to
            // locate.
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void selectAllAfterTheOnlyTickIsTakenBack() {
        signIn("admin", "123456");
        AssetLocationNewActivity a = open(0);
        View locatedPage = a.getSupportFragmentManager().getFragments().get(1).getView();
        // Switches the located page into batch mode, where a row click ticks a row instead of
        // opening a screen.
        locatedPage.findViewById(R.id.sw_plenty).performClick();
        RecyclerView rv = page(a, 1);
        assertTrue(rv.getAdapter().getItemCount() > 1);
        // Ticking and then unticking the same row leaves zero ticks, the state the select-all box
        // is tested from.
        row(rv, 0).performClick();
        row(rv, 0).performClick();
        locatedPage.findViewById(R.id.cb_num).performClick();
        idle();
        // After select-all, the count label equals the adapter's item count, so every loaded row
        // is ticked.
        assertEquals("已选" + rv.getAdapter().getItemCount() + "项资产", ((TextView) locatedPage.findViewById(R.id.cb_num)).getText().toString());
        assertTrue(locatedPage.findViewById(R.id.btn_sure).isEnabled());
    }

    @Test
    public void batchNeedsATickedAsset() {
        signIn("admin", "123456");
        AssetLocationNewActivity a = open(0);
        Fragment unlocatedPage = a.getSupportFragmentManager().getFragments().get(0);
        unlocatedPage.getView().findViewById(R.id.sw_plenty).performClick();
        RecyclerView rv = page(a, 0);
        row(rv, 0).performClick();
        idle();
        assertTrue(unlocatedPage.getView().findViewById(R.id.btn_sure).isEnabled());
        // In batch mode the row click only ticked the asset and started no screen, although the
        // sure button is now enabled.
        assertNull(next(a));
        // Pulling to refresh drops the ticks but leaves the button on.
        ((SmartRefreshLayout) unlocatedPage.getView().findViewById(R.id.rl)).autoRefresh();
        Screens.settle();
        unlocatedPage.getView().findViewById(R.id.btn_sure).performClick();
        idle();
        // The refresh cleared the ticks, so the still-enabled button only shows a toast and starts
        // nothing.
        assertEquals("请先选择资产", toast());
        assertNull(next(a));
    }
}
