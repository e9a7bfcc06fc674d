/*
 * Walks the repair application screens: the list with its in-progress and completed tabs, an
 * application's detail where a finished repair is confirmed, and its asset list, which opens an
 * asset's detail. Ids pass between screens as long extras, FixId from list to detail to asset list
 * and assetId to the asset detail. Each test signs in first because data belongs to a tenant: the
 * first two read t1's seeded applications, the last two t2's. In those last two, NetworkManager
 * calls made straight from the test change server state, before the list opens or behind an
 * already open detail.
 */
package com.elnofen.asset.fix;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyDetailActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyListActivity;
import com.elnofen.asset.ui.acitivity.home.FixAssetListActivity;

import org.junit.Test;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's repair application list, an application's detail with the confirmation of a
 * finished repair, and its assets.
 */
public class FixApplyListTest extends FixScreens {

    private static View list(FixApplyListActivity activity, int page) {
        // Page 0 holds the in-progress list and page 1 the completed list; the fragment's view
        // must already be created.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(page).getView().findViewById(R.id.rv);
    }

    private static String tab(FixApplyListActivity activity, int index) {
        // Tab titles are read from the XTabLayout because they carry the counts, as in 进行中(2).
        return String.valueOf(((XTabLayout) activity.findViewById(R.id.tab_title))
                .getTabAt(index).getText());
    }

    @Test
    public void browseOpenAndConfirmAFinishedRepair() {
        signIn("admin", "123456");
        FixApplyListActivity listScreen = start(FixApplyListActivity.class);
        // t1 has two applications in progress and one completed.
        assertEquals("进行中(2)", tab(listScreen, 0));
        assertEquals("已完成(1)", tab(listScreen, 1));
        List<String> doing = rows(list(listScreen, 0));
        assertEquals(2, doing.size());
        // A row begins with the number, the time and the repair type; application 2 is listed
        // first.
        assertTrue(doing.get(0), doing.get(0).startsWith("维修单 WX202611200002 2026-11-20 14:10 日常维修"));

        clickRow(list(listScreen, 0), 0);
        Intent open = next(listScreen);
        assertEquals(FixApplyDetailActivity.class.getName(), open.getComponent().getClassName());
        // Row 0 opens application 2, passed as FixId.
        assertEquals(2L, open.getLongExtra("FixId", -1));

        FixApplyDetailActivity detail = start(FixApplyDetailActivity.class, open);
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("维修单 WX202611200002", "西藏中路办公楼门窗更换", "进行中",
                "4800元", "15㎡", "李思", "共1项资产")));
        // The amount comes prefilled with the applied one; contractor and period are still empty.
        View commit = detail.findViewById(R.id.btn_commit);
        // Commit is enabled only once contractor and period are both filled, and each typed value
        // re-checks it.
        assertFalse(commit.isEnabled());
        type(detail, R.id.et_unit, "宏达装饰工程公司");
        assertFalse(commit.isEnabled());
        type(detail, R.id.et_date, "1");
        assertTrue(commit.isEnabled());
        // The confirmed amount 4500 replaces the prefilled applied amount after the button is
        // already enabled.
        type(detail, R.id.et_money, "4500");
        click(detail, R.id.btn_commit);

        // Confirmation updates the same screen in place: status, amount, contractor and period as
        // 1个月 appear, and the commit area is hidden.
        texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("已完成", "4500元", "宏达装饰工程公司", "1个月")));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_commit).getVisibility());
        assertEquals(5, shadowOf(detail).getResultCode());

        // The list screen gets the detail's result as if it had returned, reloads, and one
        // application moves from in progress to completed.
        shadowOf(listScreen).receiveResult(open, 5, shadowOf(detail).getResultIntent());
        idle();
        assertEquals("进行中(1)", tab(listScreen, 0));
        assertEquals("已完成(2)", tab(listScreen, 1));
        assertEquals(2, rows(list(listScreen, 1)).size());
    }

    @Test
    public void anApplicationsAssetsOpenTheAssetDetail() {
        signIn("admin", "123456");
        FixApplyDetailActivity detail = start(FixApplyDetailActivity.class,
                new Intent(GFGJApplication.INSTANCE, FixApplyDetailActivity.class).putExtra("FixId", 1L));
        // The assets link opens the asset list with the same FixId.
        click(detail, R.id.tv_detail);
        Intent assets = next(detail);
        assertEquals(FixAssetListActivity.class.getName(), assets.getComponent().getClassName());
        assertEquals(1L, assets.getLongExtra("FixId", -1));

        FixAssetListActivity assetList = start(FixAssetListActivity.class, assets);
        List<String> rows = rows(assetList.findViewById(R.id.rv));
        // Each row shows an asset code and its address.
        assertEquals(List.of("DY0001 上海市黄浦区南京东路100号一层", "DY0002 上海市黄浦区南京东路100号二层"), rows);
        clickRow(assetList.findViewById(R.id.rv), 1);
        Intent asset = next(assetList);
        assertEquals(AssetDetailActivity.class.getName(), asset.getComponent().getClassName());
        // Row 1 opens the second asset, id 202.
        assertEquals(202L, asset.getLongExtra("assetId", -1));
    }

    /** A repair applied for in a danger's decision is listed like one made from chosen assets. */
    @Test
    public void aDangersRepairApplicationIsListed() {
        // t2's unhandled danger 1005 on asset 301; the other tests' counts are t1's
        signIn("admin", "123456", "t2");
        // A decision on danger 1005 with handle 4 and a fix object, sent straight to the server,
        // is what creates the repair application listed below.
        NetworkManager.getInstance().fixBud(RequestBody.create(MediaType.parse("application/json"),
                "{\"dangerId\":1005,\"handle\":4,\"fix\":{\"project\":\"更换过期灭火器\",\"type\":\"1\",\"area\":\"10\",\"applyMoney\":\"800\"}}"))
                .toBlocking().first();
        FixApplyListActivity listScreen = start(FixApplyListActivity.class);
        // This application's row ends with its repair type followed by - where it has no value.
        assertTrue(rows(list(listScreen, 0)).get(0).endsWith("日常维修 -"));
        clickRow(list(listScreen, 0), 0);
        FixApplyDetailActivity detail = start(FixApplyDetailActivity.class, next(listScreen));
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("更换过期灭火器", "进行中", "日常维修", "800元", "张明", "共1项资产")));
        click(detail, R.id.tv_detail);
        FixAssetListActivity assets = start(FixAssetListActivity.class, next(detail));
        // Its single asset is the danger's asset, shown by code and address.
        assertEquals(List.of("CJ0001 上海市浦东新区世纪大道500号"), rows(assets.findViewById(R.id.rv)));
    }

    /** Confirmed meanwhile on another device: the server refuses the second confirmation. */
    @Test
    public void anAlreadyConfirmedRepairIsRefused() {
        signIn("admin", "123456", "t2");
        FixApplyDetailActivity detail = start(FixApplyDetailActivity.class,
                new Intent(GFGJApplication.INSTANCE, FixApplyDetailActivity.class).putExtra("FixId", 4L));
        type(detail, R.id.et_unit, "滨江建设公司");
        type(detail, R.id.et_money, "50000");
        // The confirmation reaches the server after the detail has loaded, so the screen still
        // shows the application in progress.
        NetworkManager.getInstance().commitFix(RequestBody.create(MediaType.parse("application/json"),
                "{\"id\":4,\"buildCompany\":\"滨江建设公司\",\"period\":\"3\",\"confirmMoney\":\"51000\"}"))
                .toBlocking().first();
        // The screen still sends its own confirmation; the server refuses it and its message is
        // shown as a toast.
        click(detail, R.id.btn_commit);
        assertEquals("该维修已确认完成", toast());
        // A refused confirmation leaves the loaded status unchanged.
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }
}
