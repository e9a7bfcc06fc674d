/*
 * Checks the danger screens that only display data, against the StubServer held in server: the
 * keyword search screen, the inspection screen with its status tabs and counts, the danger map,
 * and an asset's danger history. Tests start a screen and wait for its loads. They then read
 * visible texts and adapter counts, and follow the Intent a click starts to the detail or chooser
 * screen. Private state is reached through the field helper: the inspection screen's page list,
 * the map's marker click listeners and the refresh layout's load-more listener. One test wraps a
 * server route to record requests and puts the original back in finally. Another adds a record to
 * the server store before opening a history.
 */
package com.elnofen.asset.bud;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.ui.acitivity.SearchBudActivity;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.ui.acitivity.home.bud.AssetChooseActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudDetailActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudInspectActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudHistoryActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudMapActivity;
import com.elnofen.asset.GFGJApplication;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import standin.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Browsing dangers without changing them: the status tabs with counts and search, the map, an
 * asset's history.
 */
public class BudListTest extends BudCase {

    @Test
    public void searchScreenFindsADangerByKeywordAndOpensIt() {
        SearchBudActivity search = start(SearchBudActivity.class);
        type(search, R.id.et_search, "渗漏");
        RecyclerView results = search.findViewById(R.id.rv_result);
        // The keyword matches exactly one danger, 1003, which a row click opens through the
        // budData extra.
        assertEquals(1, results.getAdapter().getItemCount());
        row(results, 0).performClick();
        Intent open = next(search);
        assertEquals(BudDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1003, ((BudList.RecordsBean) open.getParcelableExtra("budData")).getDangerId());
    }

    @Test
    public void statusTabsCountSearchAndOpen() {
        BudInspectActivity activity = start(BudInspectActivity.class);
        List<String> texts = visibleTexts(root(activity));
        assertTrue(texts.toString(), texts.containsAll(List.of("未处理(2)", "处理中(1)", "已处理(1)")));
        // The tab pages are read from the activity's fragments field in tab order, so page 0 is
        // the unhandled tab.
        List<Fragment> pages = field(activity, "fragments");
        RecyclerView unhandled = pages.get(0).getView().findViewById(R.id.rv);
        assertEquals(2, unhandled.getAdapter().getItemCount());

        EditText search = pages.get(0).getView().findViewById(R.id.et_search);
        search.setText("渗漏");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Advances the main looper by two seconds so that search work posted with a delay runs
        // before the counts are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, unhandled.getAdapter().getItemCount());
        // The search narrows both the list and the count shown in the tab title.
        assertTrue(visibleTexts(root(activity)).contains("未处理(1)"));

        row(unhandled, 0).performClick();
        Intent open = next(activity);
        assertEquals(BudDetailActivity.class.getName(), open.getComponent().getClassName());
        BudList.RecordsBean bean = open.getParcelableExtra("budData");
        assertEquals(1003, bean.getDangerId());

        // The add button starts the asset chooser, not a danger form.
        click(activity, R.id.iv_add);
        assertEquals(AssetChooseActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** The danger map, once its icons have come. */
    private static BudMapActivity openMap() throws InterruptedException {
        BudMapActivity activity = start(BudMapActivity.class);
        MapView map = activity.findViewById(R.id.map);
        // The screen waits on a thread for the map's region, then asks for the icons.
        for (int i = 0; i < 50 && map.getMap().getMapScreenMarkers().size() < 2; i++) {
            // Polls at most 50 times, 20 ms apart, idling the main looper each round so that work
            // posted from the thread gets delivered. It returns even if fewer than two markers
            // arrived.
            Thread.sleep(20);
            idle();
        }
        return activity;
    }

    @Test
    public void mapShowsOpenDangersByTypeAndListsThoseOfAPoint() throws Exception {
        BudMapActivity activity = openMap();
        MapView map = activity.findViewById(R.id.map);
        // Open dangers only: 1001 and 1002 sit on asset 101, 1003 on asset 102; 1004 is handled.
        assertEquals(3, map.getMap().getMapScreenMarkers().size());

        // Untick the type of danger 1003 (房屋结构隐患, the second type): its icon goes.
        RecyclerView types = activity.findViewById(R.id.rv_title);
        row(types, 1).performClick();
        idle();
        // Unticking that type leaves two of the three markers.
        assertEquals(2, map.getMap().getMapScreenMarkers().size());

        // A marker lists the dangers at its point; a row opens the detail.
        Marker marker = map.getMap().getMapScreenMarkers().get(0);
        // A marker click is simulated by calling the map's first registered listener directly,
        // reached through the field helper.
        List<AMap.OnMarkerClickListener> listeners = field(map.getMap(), "markerClickListeners");
        listeners.get(0).onMarkerClick(marker);
        idle();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The first marker's point has two dangers, so its list shows two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent open = next(activity);
        assertEquals(BudDetailActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getParcelableExtra("budData"));
    }

    @Test
    public void loadingMoreAtAPointAsksForTheTickedTypesOnly() throws Exception {
        BudMapActivity activity = openMap();
        MapView map = activity.findViewById(R.id.map);
        row(activity.findViewById(R.id.rv_title), 1).performClick();
        idle();
        // The original handler is kept so that the wrapper can delegate to it and the route can be
        // put back afterwards.
        Map<String, StubServer.Handler> routes = field(server, "routes");
        StubServer.Handler dangers = routes.get("/app/bud/getBudList");
        List<String> asked = new ArrayList<>();
        // Records the assetType query of every danger-list request, then answers exactly as the
        // original handler would.
        server.route("/app/bud/getBudList", r -> {
            asked.add(r.query("assetType"));
            return dangers.handle(r);
        });
        try {
            List<AMap.OnMarkerClickListener> listeners = field(map.getMap(), "markerClickListeners");
            listeners.get(0).onMarkerClick(map.getMap().getMapScreenMarkers().get(0));
            idle();
            SmartRefreshLayout more = activity.findViewById(R.id.rl);
            ((OnLoadMoreListener) field(more, "mLoadMoreListener")).onLoadMore(more);
            idle();
        } finally {
            // Put back in finally so that a failure here does not leave the recording wrapper on
            // the route for later tests.
            server.route("/app/bud/getBudList", dangers);
        }
        // The first page, from the marker click, and the load-more page make two requests. Both
        // send the same assetType, so the second page is filtered like the first.
        assertEquals(2, asked.size());
        assertEquals(asked.get(0), asked.get(1));
    }

    @Test
    public void historyListsTheDangersOfAnAssetAndOpensOne() {
        // DealId is passed as a long.
        BudHistoryActivity activity = start(BudHistoryActivity.class,
                new Intent(GFGJApplication.INSTANCE, BudHistoryActivity.class).putExtra("DealId", 101L));
        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = visibleTexts(row(list, 0));
        assertTrue(texts.toString(), texts.contains("后门消防通道堆放杂物") && texts.contains("未处理"));
        // The row's tv_detail button opens the detail with a long dangerId extra, not the budData
        // parcel that the other screens send.
        row(list, 0).findViewById(R.id.tv_detail).performClick();
        Intent open = next(activity);
        assertEquals(BudDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001, open.getLongExtra("dangerId", -1));

        // A danger reported with an inspection (kept by the inspections area) joins the asset's history.
        JsonObject inspected = new JsonObject();
        // A minimal inspection record for asset 103. The history shows its remark, a type label
        // and the unhandled status, as the assertion below checks.
        inspected.addProperty("tenantId", "t1");
        inspected.addProperty("userId", "1");
        inspected.addProperty("dealId", 103);
        inspected.addProperty("type", "0040_02");
        inspected.addProperty("childType", "301");
        inspected.addProperty("remark", "配电箱电线老化");
        inspected.addProperty("createDate", "2026-12-10 08:00:00");
        // Added to the store's inspect.dangers list, which the history for asset 103 then shows
        // alongside that asset's own dangers.
        server.store().<List<JsonObject>>area("inspect.dangers", CopyOnWriteArrayList::new).add(inspected);
        BudHistoryActivity asset103 = start(BudHistoryActivity.class,
                new Intent(GFGJApplication.INSTANCE, BudHistoryActivity.class).putExtra("DealId", 103L));
        RecyclerView rows = asset103.findViewById(R.id.rv);
        // Asset 103 has one danger of its own, so the added record makes two rows, and the added
        // record is shown first.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(visibleTexts(row(rows, 0)).containsAll(List.of("配电箱电线老化", "配套设施隐患", "未处理")));
    }
}
