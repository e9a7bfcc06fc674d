/*
 * Drives the inspection screens under Robolectric against the server started in freshServer, then
 * checks both what the screens show and what the API returns afterwards. Each test starts an
 * activity with start, works it with click, type and tick, reads the Intent it launched with next,
 * and hands results back with receiveResult, because Robolectric records a started activity
 * without running it. The static helpers at the end call NetworkManager directly to seed data
 * (addInspect, line) or to read the tenant's asset list (assets). Screen state and server state
 * can then be compared in one test.
 */
package com.elnofen.asset.inspect;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapNaviPage;
import com.google.gson.Gson;
import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.InspectHistory;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.Inspected;
import com.elnofen.asset.entity.InspectRecord;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.AssetInspectActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.AssetInspectMapActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectAssetListActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectBudDetailActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectHistoryActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectPlentyActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectRecordActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectedActivity;
import com.elnofen.asset.ui.acitivity.publicpage.AddCheckPersonActivity;
import com.elnofen.asset.util.GsonUtil;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 4000dp-tall window lets the lists lay out all their rows, so row(...) can reach positions as
 * low as 5 without scrolling.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class InspectTest extends AppTest {

    @Before
    public void freshServer() throws Exception {
        // Each test starts from the seeded inspection data.
        server.stop();
        // Port 0 lets the server take a free port, so the base URL is read back from it rather
        // than fixed.
        server = StubServer.start(0);
        // The new address is published before NetworkManager.release, so the instance getInstance
        // returns next is created after it is in place.
        System.setProperty("asset.baseUrl", server.baseUrl());
        NetworkManager.release();
        signIn("admin", "123456");
        // Fixes the current user as userId 1 of tenant t1. Later tests depend on this: the user
        // appears first among inspectors, is left out of the co-inspector choices, and is sent as
        // inspectUser "1".
        GFGJApplication.INSTANCE.setUser(GsonUtil.getGson().fromJson(
                "{\"userId\":\"1\",\"username\":\"admin\",\"nickname\":\"张明\",\"tenantId\":\"t1\"}", BaseUser.class));
    }

    @Test
    public void chooseAssetsToInspect() {
        AssetInspectActivity screen = start(AssetInspectActivity.class);
        // Advances the main looper clock by three seconds so the list request and its rendering
        // have finished before anything is read.
        wait(3000);
        // Tenant t1 is seeded with six assets that are not yet inspected in this cycle.
        assertEquals("本周期未巡查6处", text(screen, R.id.tv_uninspect));
        assertTrue(visibleTexts(row(screen, 0)).contains("上海市黄浦区西藏中路200号"));
        assertTrue(visibleTexts(row(screen, 0)).contains("500.00米"));
        // Row 5 is the asset without coordinates, so it shows the no-location label where the
        // other rows show a distance.
        assertTrue(visibleTexts(row(screen, 5)).contains("未定位"));

        // tick toggles a row's check icon. One asset within range enables both the inspect button
        // and the route button.
        tick(screen, 0);
        assertEquals("已选1项资产", text(screen, R.id.cb_num));
        assertTrue(screen.findViewById(R.id.tv_spect).isClickable());
        assertTrue(screen.findViewById(R.id.tv_roadline).isClickable());
        // an asset without coordinates blocks both
        tick(screen, 5);
        assertFalse(screen.findViewById(R.id.tv_spect).isClickable());
        assertFalse(screen.findViewById(R.id.tv_roadline).isClickable());
        // one beyond the allowed range (about 5.3 km of 2 km) blocks inspecting, not the route
        tick(screen, 5);
        tick(screen, 3);
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("所选资产中有超出巡查范围的资产"));
        assertFalse(screen.findViewById(R.id.tv_spect).isClickable());
        assertTrue(screen.findViewById(R.id.tv_roadline).isClickable());

        click(screen, R.id.tv_roadline);
        Intent map = next(screen);
        assertEquals(AssetInspectMapActivity.class.getName(), map.getComponent().getClassName());
        List<InspectList.RecordsBean> chosen = map.getParcelableArrayListExtra("inspectListData");
        // Rows 0 and 3 reach the map screen as deals 102 and 103, in list order. The unticked row
        // 5 is not included.
        assertEquals(2, chosen.size());
        assertEquals(102, chosen.get(0).getDealId());
        assertEquals(103, chosen.get(1).getDealId());
    }

    @Test
    public void planAndNavigateARoute() {
        // Takes the three nearest assets straight from the API in the order the list screen gets
        // them.
        ArrayList<InspectList.RecordsBean> chosen = new ArrayList<>(assets().subList(0, 3));
        Intent intent = new Intent(GFGJApplication.INSTANCE, AssetInspectMapActivity.class);
        intent.putExtra("inspectListData", chosen);
        AssetInspectMapActivity screen = start(AssetInspectMapActivity.class, intent);
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        // Polls up to 50 times at 100 ms, about five seconds in all, until the planned route has
        // been drawn.
        for (int i = 0; i < 50 && map.getPolylines().isEmpty(); i++) {
            wait(100);
        }
        // the server's order: nearest first, then nearest to that one
        assertTrue(visibleTexts(row(screen, 0)).contains("上海市黄浦区西藏中路200号"));
        assertTrue(visibleTexts(row(screen, 1)).contains("上海市黄浦区南京东路100号"));
        assertTrue(visibleTexts(row(screen, 2)).contains("上海市黄浦区南京东路100号一层"));
        assertEquals(1, map.getPolylines().size());
        // Four points for three stops, which matches the start position plus one point per stop.
        assertEquals(4, map.getPolylines().get(0).getPoints().size());
        // Planning a route also stores a history entry: 3 stops, ending at the last stop of the
        // planned order.
        InspectHistory route = NetworkManager.getInstance().getInspectHsitory(1, 10).toBlocking().first().getList().get(0);
        assertEquals(3, route.getNumber());
        assertEquals("上海市黄浦区南京东路100号一层", route.getEndAddress());

        // Inspecting stays disabled until a stop on the map screen is selected.
        assertFalse(screen.findViewById(R.id.tv_inspect).isClickable());
        row(screen, 1).findViewById(R.id.box).performClick();
        idle();
        assertTrue(screen.findViewById(R.id.tv_inspect).isClickable());
        click(screen, R.id.iv_navigation);
        // Navigation ends at the selected stop. Deal 101 lies at latitude 31.2366, the same point
        // the history map shows first.
        assertEquals(31.2366, AmapNaviPage.getInstance().getLastRouteParams().getEnd().getCoordinate().latitude, 1e-9);
        click(screen, R.id.tv_inspect);
        Intent inspect = next(screen);
        assertEquals(InspectActivity.class.getName(), inspect.getComponent().getClassName());
        assertEquals(101, ((InspectList.RecordsBean) inspect.getParcelableExtra("inspectData")).getDealId());
    }

    @Test
    public void recordAnInspectionWithAFaultAndADanger() throws Exception {
        Intent intent = new Intent(GFGJApplication.INSTANCE, InspectActivity.class);
        // Index 1 of the nearest-first list is deal 101, shown as 977 m from the device.
        intent.putExtra("inspectData", assets().get(1));
        InspectActivity screen = start(InspectActivity.class, intent);
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("977m"));
        click(screen, R.id.sw_error);
        row(screen, R.id.rv_error_type, 0).findViewById(R.id.cb).performClick();
        type(screen, R.id.et_error, "东侧窗户玻璃破裂");
        // The first cell of the fault photo grid opens the bottom chooser. Item 1 launches the
        // picker whose result is delivered below.
        row(screen, R.id.rv_error_photo, 0).performClick();
        bottomChoice(1);
        Intent pick = next(screen);
        // The picker result carries one ImageFile pointing at the file written by photo(), under
        // the ResultPickImage key the screen reads.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage",
                new ArrayList<>(Collections.singletonList(new ImageFile(1, "window", photo().getPath(), 3, 0)))));
        click(screen, R.id.sw_bud);
        click(screen, R.id.tv_choose);
        Dialog types = ShadowDialog.getLatestDialog();
        ((RecyclerView) types.findViewById(R.id.rv_small_type)).findViewHolderForAdapterPosition(0).itemView.performClick();
        types.findViewById(R.id.tv_sure).performClick();
        idle();
        type(screen, R.id.et_bud, "一楼灭火器已过期");

        click(screen, R.id.tv_finish);
        // Finishing waits for the submit to complete, so the looper is run until the activity
        // finishes rather than for a fixed time.
        idleUntil(screen::isFinishing);
        // Result code 5 is the one the asset list screen accepts as a finished inspection, as
        // inspectSeveralAssetsAtOnce shows.
        assertEquals(5, shadowOf(screen).getResultCode());
        InspectRecord.RecordsBean record = NetworkManager.getInstance().getInspectRecord(1, 10, 101)
                .toBlocking().first().data.getRecords().get(0);
        assertEquals("门窗损坏", record.getUnusual());
        assertEquals("东侧窗户玻璃破裂", record.getUnusualRemark());
        assertEquals("火灾隐患", record.getDanger());
        assertEquals("张明", record.getInspectUser());
        // The single picked photo was uploaded and attached to the fault.
        assertEquals(1, record.getImage().length);
        assertEquals("灭火器过期", NetworkManager.getInstance().getInspectBudDetail(record.getId())
                .toBlocking().first().data.getTypes().get(0).getChildType());
        // the danger joins the dangers list
        boolean listed = false;
        // Reads up to 50 dangers with every filter left null, then looks for the description typed
        // on the form.
        for (BudList.RecordsBean danger : NetworkManager.getInstance().getBudList(1, 50, 0, null, null, null, null)
                .toBlocking().first().data.getRecords()) {
            listed |= "一楼灭火器已过期".equals(danger.getRemark());
        }
        assertTrue(listed);
    }

    @Test
    public void inspectSeveralAssetsAtOnce() {
        AssetInspectActivity assets = start(AssetInspectActivity.class);
        wait(3000);
        // Rows 0 and 1 are deals 102 and 101. tv_spect opens the batch screen for both.
        tick(assets, 0);
        tick(assets, 1);
        click(assets, R.id.tv_spect);
        Intent plenty = next(assets);
        InspectPlentyActivity screen = start(InspectPlentyActivity.class, plenty);
        assertEquals("2", text(screen, R.id.tv_num));

        click(screen, R.id.tv_detail);
        InspectAssetListActivity list = start(InspectAssetListActivity.class, next(screen));
        assertEquals("已选2项资产", text(list, R.id.tv_title));
        row(list, 1).findViewById(R.id.box).performClick();
        // Row 1 of the chosen list is deal 101. Its box opens a detail screen keyed by assetId.
        assertEquals(101, next(list).getLongExtra("assetId", -1));

        click(screen, R.id.tv_finish);
        // Finishing is checked right after the click, with no idle, so the batch screen finishes
        // on that click.
        assertTrue(screen.isFinishing());
        assertEquals(5, shadowOf(screen).getResultCode());
        // Feeds the batch result back to the asset list, which reloads and drops the two inspected
        // assets: six uninspected become four.
        shadowOf(assets).receiveResult(plenty, 5, shadowOf(screen).getResultIntent());
        idle();
        assertEquals("本周期未巡查4处", text(assets, R.id.tv_uninspect));
        List<Inspected.RecordsBean> inspected = NetworkManager.getInstance().getInspected(null, 1, 10)
                .toBlocking().first().data.getRecords();
        assertEquals(2, inspected.size());
        // Inspected assets leave the to-inspect list the API returns as well.
        assertEquals(4, assets().size());
    }

    @Test
    public void chooseCoInspectors() {
        Intent intent = new Intent(GFGJApplication.INSTANCE, InspectActivity.class);
        // Index 0 of the nearest-first list is deal 102. Its record is read back at the end of the
        // test.
        intent.putExtra("inspectData", assets().get(0));
        InspectActivity screen = start(InspectActivity.class, intent);
        click(screen, R.id.iv_check);
        Intent pick = next(screen);
        AddCheckPersonActivity people = start(AddCheckPersonActivity.class, pick);
        List<String> names = visibleTexts(people.findViewById(R.id.rv));
        assertTrue(names.containsAll(Arrays.asList("李思", "财务专员", "王五", "巡查员", "陈七", "维修主管")));
        // Another company's inspector and the signed-in user are not offered.
        assertFalse(names.contains("孙八"));
        assertFalse(names.contains("张明"));
        // Finds the wanted colleague among the first four rows by text, so the test does not
        // depend on their order.
        for (int i = 0; i < 4; i++) {
            if (visibleTexts(row(people, i)).contains("王五")) {
                row(people, i).performClick();
            }
        }
        assertEquals("已选1项", text(people, R.id.tv_check_num));
        click(people, R.id.tv_sure);
        // Result code 9 carries the chosen people back. The form then lists the signed-in user
        // first, then the picked colleague.
        assertEquals(9, shadowOf(people).getResultCode());
        shadowOf(screen).receiveResult(pick, 9, shadowOf(people).getResultIntent());
        idle();
        assertEquals(Arrays.asList("张明", "王五"), visibleTexts(screen.findViewById(R.id.rv_person)));

        click(screen, R.id.tv_finish);
        // Submitting joins the inspector names with the ideographic comma in the stored record.
        assertEquals("张明、王五", NetworkManager.getInstance().getInspectRecord(1, 10, 102)
                .toBlocking().first().data.getRecords().get(0).getInspectUser());
    }

    @Test
    public void reviewInspectedAssetsAndTheirRecords() {
        // Seeds a record for deal 103 by user ids 1 and 4, with a danger and an unusual code of
        // "2". The record list later shows these as names and as a fault label.
        addInspect("{\"dealIds\":[103],\"inspectUser\":\"1,4\",\"danger\":true,\"dangerDTO\":{\"remark\":\"消防通道堆放杂物\","
                + "\"dangerTypes\":[{\"type\":\"0040_01\",\"childType\":\"消防通道堵塞\"}],\"dangerImage\":[],\"dangerVideo\":[]},"
                + "\"unusual\":\"2\",\"unusualRemark\":\"卫生间水管渗水\",\"unusualImage\":[{\"filePath\":\"file/t1/pipe.jpg\",\"fileName\":\"pipe.jpg\"}]}");
        AssetInspectActivity assets = start(AssetInspectActivity.class);
        click(assets, R.id.tv_spected);
        InspectedActivity inspected = start(InspectedActivity.class, next(assets));
        assertTrue(visibleTexts(row(inspected, 0)).contains("上海市徐汇区漕溪北路300号"));
        row(inspected, 0).performClick();
        InspectRecordActivity records = start(InspectRecordActivity.class, next(inspected));
        // Deal 103 has two records: the one just added at the top, and an older seeded one with a
        // lighting fault.
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(visibleTexts(row(records, 0)).contains("张明、赵六"));
        assertTrue(visibleTexts(row(records, 0)).contains("水管漏水"));
        assertTrue(visibleTexts(row(records, 1)).contains("照明故障"));
        ((RecyclerView) row(records, 0).findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent photos = next(records);
        assertEquals("file/t1/pipe.jpg", ((images) photos.getParcelableArrayListExtra("photos").get(0)).getFilePath());
        row(records, 0).findViewById(R.id.tv_bud_detail).performClick();
        InspectBudDetailActivity danger = start(InspectBudDetailActivity.class, next(records));
        List<String> texts = visibleTexts(danger.getWindow().getDecorView());
        assertTrue(texts.contains("火灾隐患："));
        assertTrue(texts.contains("消防通道堵塞"));
        assertTrue(texts.contains("消防通道堆放杂物"));
    }

    @Test
    public void resumeTheLastRouteFromTheMineTab() {
        // Plans a route through three deals and marks 102 inspected, so the mine tab has a last
        // route to resume with one stop already done.
        line(101, 102, 103);
        addInspect("{\"dealIds\":[102],\"inspectUser\":\"1\",\"danger\":false,\"dangerDTO\":{},\"unusualImage\":[]}");
        // Location permissions are granted before MainActivity starts, as in the other test that
        // uses the mine tab.
        shadowOf(GFGJApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_mine);
        assertEquals("3处", text(main, R.id.tv_place_num));
        assertEquals("上海市黄浦区西藏中路200号", text(main, R.id.tv_add_start));
        click(main, R.id.rl_road);
        wait(100);
        Intent map = next(main);
        assertEquals(AssetInspectMapActivity.class.getName(), map.getComponent().getClassName());
        List<InspectList.RecordsBean> route = map.getParcelableArrayListExtra("inspectListData");
        assertEquals(3, route.size());
        // The resumed route keeps the planned order. Its first stop is deal 102, already inspected
        // and 500 m from the start, and the rest are still open.
        assertTrue(route.get(0).isInspect());
        assertFalse(route.get(1).isInspect());
        assertEquals(500, route.get(0).getDistance(), 1);
    }

    @Test
    public void myInspectionHistoryOnAMap() {
        // Two inspections by the signed-in user give the history map two markers and one
        // connecting line.
        addInspect("{\"dealIds\":[101,103],\"inspectUser\":\"1\",\"danger\":false,\"dangerDTO\":{},\"unusualImage\":[]}");
        shadowOf(GFGJApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_mine);
        click(main, R.id.ll_inspect);
        InspectHistoryActivity screen = start(InspectHistoryActivity.class, next(main));
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        for (int i = 0; i < 50 && map.getPolylines().isEmpty(); i++) {
            wait(100);
        }
        assertEquals(2, map.getMapScreenMarkers().size());
        assertEquals(31.2366, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(1, map.getPolylines().size());
        click(screen, R.id.rb_month);
        // The month range still holds both inspections, so the marker count does not change.
        assertEquals(2, map.getMapScreenMarkers().size());
        // tapping a point lists the assets standing there: 101 and its rent unit 201
        Point shop = map.getProjection().toScreenLocation(map.getMapScreenMarkers().get(0).getPosition());
        // Converts the first marker's map position to screen pixels and taps there, so the tap
        // resolves to that marker.
        tapAt(screen.findViewById(R.id.map), shop.x, shop.y - 1);
        wait(3000);
        // The point holds two assets, deal 101 and its rent unit 201, listed after the request
        // completes.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(visibleTexts(row(screen, 0)).contains("上海市黄浦区南京东路100号"));
    }

    @Test
    public void searchNarrowsTheAssetsToInspect() {
        AssetInspectActivity screen = start(AssetInspectActivity.class);
        wait(3000);
        type(screen, R.id.et_search, "漕溪北路");
        ((TextView) screen.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(visibleTexts(row(screen, 0)).contains("上海市徐汇区漕溪北路300号"));

        // the clear icon lists them all again; choosing all takes in one without coordinates
        click(screen, R.id.iv_delete);
        wait(3000);
        // Clearing the search reloads all six assets.
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Choosing all includes the asset without coordinates, which disables both actions.
        click(screen, R.id.cb_num);
        assertFalse(screen.findViewById(R.id.tv_spect).isClickable());
        assertFalse(screen.findViewById(R.id.tv_roadline).isClickable());
    }

    @Test
    public void inspectionFormChecks() {
        Intent intent = new Intent(GFGJApplication.INSTANCE, InspectActivity.class);
        intent.putExtra("inspectData", assets().get(0));
        InspectActivity screen = start(InspectActivity.class, intent);
        click(screen, R.id.sw_bud);
        // Checks run in a fixed order: danger type, danger description, fault type, fault
        // description. Each refusal stops at the first missing field.
        click(screen, R.id.tv_finish);
        assertEquals("请选择隐患类型", toast());
        click(screen, R.id.tv_choose);
        Dialog types = ShadowDialog.getLatestDialog();
        ((RecyclerView) types.findViewById(R.id.rv_small_type)).findViewHolderForAdapterPosition(1).itemView.performClick();
        types.findViewById(R.id.tv_sure).performClick();
        click(screen, R.id.tv_finish);
        assertEquals("请输入隐患描述", toast());
        type(screen, R.id.et_bud, "消防通道堵塞");
        click(screen, R.id.sw_error);
        click(screen, R.id.tv_finish);
        assertEquals("请选择异常类型", toast());
        row(screen, R.id.rv_error_type, 2).findViewById(R.id.cb).performClick();
        click(screen, R.id.tv_finish);
        assertEquals("请输入异常描述", toast());
        assertFalse(screen.isFinishing());
        // None of the refused attempts reached the server.
        assertEquals(0, NetworkManager.getInstance().getInspected(null, 1, 10).toBlocking().first().data.getRecords().size());
    }

    @Test
    public void mapScreenRules() {
        // Four stops, so the last one in the planned order is the asset beyond the allowed range.
        ArrayList<InspectList.RecordsBean> chosen = new ArrayList<>(assets().subList(0, 4));
        Intent intent = new Intent(GFGJApplication.INSTANCE, AssetInspectMapActivity.class);
        intent.putExtra("inspectListData", chosen);
        AssetInspectMapActivity screen = start(AssetInspectMapActivity.class, intent);
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        for (int i = 0; i < 50 && map.getPolylines().isEmpty(); i++) {
            wait(100);
        }
        click(screen, R.id.iv_navigation);
        // Navigation needs a selected stop and says so when none is selected.
        assertEquals("请选择要导航的资产", toast());
        // the last stop is the one beyond the allowed range
        row(screen, 3).findViewById(R.id.box).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_warn).getVisibility());
        assertFalse(screen.findViewById(R.id.tv_inspect).isClickable());
    }

    @Test
    public void eachCompanySeesItsOwnAssets() {
        // Signs in to tenant t2 with the same account and rebuilds NetworkManager. Later calls
        // then carry the new login and see that tenant's data.
        GFGJApplication.INSTANCE.setLoginer(NetworkManager.getInstance().loginByAccount("admin", "123456", "ACCOUNT", "t2")
                .toBlocking().first().data);
        NetworkManager.release();
        // Tenant t2 allows a range of 3000 m.
        assertEquals(3000L, (long) NetworkManager.getInstance().getAssetInspectRange().toBlocking().first().data);
        List<InspectList.RecordsBean> own = assets();
        assertEquals(1, own.size());
        assertEquals(301, own.get(0).getDealId());
        // an asset of the other company is refused
        InspectList.RecordsBean other = new Gson().fromJson("{\"dealId\":101,\"coverArea\":1.0}", InspectList.RecordsBean.class);
        Intent intent = new Intent(GFGJApplication.INSTANCE, InspectActivity.class);
        intent.putExtra("inspectData", other);
        InspectActivity screen = start(InspectActivity.class, intent);
        click(screen, R.id.tv_finish);
        assertEquals("资产不存在", toast());
        assertFalse(screen.isFinishing());
    }

    /** Plans a route through the given assets from the device's position, as the map screen does. */
    private static void line(long... dealIds) {
        StringBuilder ids = new StringBuilder();
        for (long id : dealIds) {
            // Puts a comma before every id except the first: 101, 102, 103 becomes 101,102,103
            // inside the JSON array.
            ids.append(ids.length() > 0 ? "," : "").append(id);
        }
        // Uses the same device position as assets(), so the distances and order match the list
        // screen.
        NetworkManager.getInstance().getLine(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"dealIds\":[" + ids + "],\"latitude\":31.230416,\"longitude\":121.473701}")).toBlocking().first();
    }

    /** Records an inspection through the API, as the inspection screens send it. */
    private static void addInspect(String json) {
        // Blocks until the server answers, so the record exists before the test opens any screen.
        NetworkManager.getInstance().addInspect(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .toBlocking().first();
    }

    /** The tenant's assets to inspect as the list screen gets them, nearest first. */
    private static List<InspectList.RecordsBean> assets() {
        // Page 1 of size 10 covers every seeded asset of a tenant. Longitude comes before
        // latitude, both as strings.
        return NetworkManager.getInstance().getInspectList(null, 1, 10, "121.473701", "31.230416", 0)
                .toBlocking().first().data.getRecords();
    }

    private static void wait(int ms) {
        // Runs main-looper tasks that fall due within the given time and moves the clock forward
        // by it. This is how delayed loads and animations are let through.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static View row(Activity screen, int position) {
        // Most list screens use R.id.rv. The three-argument overload takes a different list id.
        return row((RecyclerView) screen.findViewById(R.id.rv), position);
    }

    private static View row(Activity screen, int list, int position) {
        return row((RecyclerView) screen.findViewById(list), position);
    }

    /** Picks an item of the bottom chooser that is showing. */
    private static void bottomChoice(int item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.ll_items)).getChildAt(item).performClick();
        idle();
    }

    /** A small picture in the app's storage, as a picker returns it. */
    private static File photo() throws Exception {
        File file = new File(GFGJApplication.INSTANCE.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a small non-empty file is needed for the picker result and the upload.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        }
        return file;
    }

    /** A tap at x/y inside the view (the map stand-in turns it into a marker or map click). */
    private static void tapAt(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, makes a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void tick(Activity screen, int position) {
        // Clicks the row's check icon, not the row, and then idles so the count label and button
        // states update before they are checked.
        row(screen, position).findViewById(R.id.iv_check).performClick();
        idle();
    }
}
