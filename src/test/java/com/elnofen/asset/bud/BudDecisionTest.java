/*
 * Covers a danger's detail screen and the decision on it: no handling, quick repair, or a repair
 * application with related dangers. It also covers handling logs and the checks on the log and
 * repair forms. New dangers are reported through the API, so a test starts from a fresh unhandled
 * record. Detail screens are opened with the server's current copy, and their pages are read from
 * the activity's private fragment list. Each step's effect is checked on the server: status 2
 * means handled and 1 means being handled.
 */
package com.elnofen.asset.bud;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.net.ApiException;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.FixApplyActivity;
import com.elnofen.asset.ui.acitivity.home.bud.AddDaliyActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudDailyDetailActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudDetailActivity;
import com.elnofen.asset.ui.acitivity.home.bud.RelationBudActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A danger's detail and the decision on it, its handling logs, and the repair application it can lead to.
 */
public class BudDecisionTest extends BudCase {

    /**
     * The detail gets the server's current record as "budData", not an id, so it is fetched just
     * before opening.
     */
    static BudDetailActivity openDetail(long dangerId) {
        return start(BudDetailActivity.class, new Intent(GFGJApplication.INSTANCE, BudDetailActivity.class)
                .putExtra("budData", detail(dangerId)));
    }

    /** Reports a new unhandled danger on an asset through the API and gives its id. */
    static long report(long dealId, String remark) {
        // Reports one danger on one asset, with type "0040_03", the given remark, and inspect user
        // "1".
        NetworkManager.getInstance().addBud(RequestBody.create(MediaType.parse("application/json"),
                "{\"dealIds\":[" + dealId + "],\"dangerTypes\":[{\"type\":\"0040_03\",\"childType\":\"屋面渗漏\"}],"
                        + "\"remark\":\"" + remark + "\",\"inspectUser\":\"1\"}")).toBlocking().first();
        // A history page of one item is read, and its first record is taken as the danger just
        // reported.
        return NetworkManager.getInstance().getBudHistroy(dealId, 1, 1).toBlocking().first().data.getRecords().get(0).getId();
    }

    static Fragment page(BudDetailActivity activity, int i) {
        // The detail keeps its pages in a private "fragments" list. Index 0 is the danger's info
        // and index 1 is its logs.
        List<Fragment> pages = field(activity, "fragments");
        return pages.get(i);
    }

    @Test
    public void detailShowsTheDangerAndDecidesIt() {
        // A fresh danger on asset 102, so the decision bar is present.
        long leak = report(102, "办公楼屋面漏雨");
        BudDetailActivity activity = openDetail(leak);
        List<String> texts = visibleTexts(page(activity, 0).getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("上海市黄浦区西藏中路200号", "办公楼屋面漏雨", "屋面渗漏", "未处理", "自用")));
        // The header names the asset by its number.
        assertEquals("ZC0002", text(activity, R.id.tv_no));

        // No handling needed, with a reason: the danger is handled and the decision bar goes.
        click(activity, R.id.tv_do_no_deal);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) reason.findViewById(R.id.et)).setText("租户已自行清理");
        reason.findViewById(R.id.tv_right).performClick();
        idle();
        // Status 2 means handled.
        assertEquals(2, detail(leak).getStatus());
        texts = visibleTexts(page(activity, 0).getView());
        // Once handled, the deal button's text is no longer shown.
        assertTrue(texts.toString(), texts.contains("已处理") && !texts.contains(activity.getString(R.string.ui_deal)));
        // Code 5 tells the screen that opened the detail to reload.
        assertEquals(5, shadowOf(activity).getResultCode());

        // Quick repair, chosen among the ways of repair.
        long crack = report(101, "门头开裂");
        BudDetailActivity other = openDetail(crack);
        click(other, R.id.tv_deal);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_quick_fix).performClick();
        idle();
        BudList.RecordsBean fixed = detail(crack);
        // Quick repair handles the danger at once, and its last progress entry has status "2".
        assertEquals(2, fixed.getStatus());
        assertEquals("2", fixed.getProgress().get(fixed.getProgress().size() - 1).getStatus());
    }

    @Test
    public void decisionOnlyWhileUnhandled() {
        // Danger 1002 is already being handled, so no deal button appears.
        BudDetailActivity activity = openDetail(1002);
        assertFalse(visibleTexts(page(activity, 0).getView()).contains(activity.getString(R.string.ui_deal)));
        try {
            // Danger 1004 is handled, so the server refuses a second decision with this message.
            NetworkManager.getInstance().fixBud(RequestBody.create(MediaType.parse("application/json"),
                    "{\"dangerId\":1004,\"handle\":3}")).toBlocking().first();
            // Sits inside the try, so it runs only if the call succeeds. It is not an
            // ApiException, so it is not caught.
            throw new AssertionError("accepted");
        } catch (ApiException refused) {
            assertEquals("该隐患已处理，请勿重复操作", refused.getMessage());
        }
    }

    @Test
    public void addAHandlingLogAndReadIt() throws Exception {
        BudDetailActivity activity = openDetail(1002);
        Fragment logs = page(activity, 1);
        // The logs page's add button opens the log form for this danger.
        logs.getView().findViewById(R.id.tv_add).performClick();
        Intent add = next(activity);
        assertEquals(AddDaliyActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1002, add.getLongExtra("dangerId", -1));

        AddDaliyActivity addLog = start(AddDaliyActivity.class, add);
        // sw_soul turns on the cost fields, which must then all be filled.
        click(addLog, R.id.sw_soul);
        type(addLog, R.id.et_remark, "已更换全部老化电线");
        type(addLog, R.id.et_unit, "恒安电力工程");
        type(addLog, R.id.et_date, "1");
        type(addLog, R.id.et_money, "3200");
        click(addLog, R.id.tv_commit);
        // Idles until the form finishes, since one idle pass may not reach the end of the submit.
        idleUntil(addLog::isFinishing);
        assertEquals(addLog.getString(R.string.commit_success), toast());
        // No dialog, such as the loading dialog, is left showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertEquals(5, shadowOf(addLog).getResultCode());

        // The log with costs finishes the danger; the detail reloads both pages.
        shadowOf(activity).receiveResult(add, 5, new Intent().putExtra("refresh", "refresh"));
        idle();
        // A log with costs moves danger 1002 from status 1 to status 2.
        assertEquals(2, detail(1002).getStatus());
        RecyclerView list = logs.getView().findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());
        // With the danger handled, the add bar on the logs page is hidden.
        assertFalse(logs.getView().findViewById(R.id.ll_botton).isShown());

        row(list, 0).findViewById(R.id.tv_detail).performClick();
        Intent read = next(activity);
        assertEquals(BudDailyDetailActivity.class.getName(), read.getComponent().getClassName());
        BudDailyDetailActivity log = start(BudDailyDetailActivity.class, read);
        List<String> texts = visibleTexts(root(log));
        // The log title is numbered from 01 for the first log.
        assertTrue(texts.toString(), texts.containsAll(List.of("已更换全部老化电线", "张明", "已处理", "隐患日志 01")));
    }

    @Test
    public void logChecksNoteAndCosts() {
        // The form is checked in this order: the note, then with costs turned on, the unit, date
        // and money. Each missing field stops the submit with its own toast.
        AddDaliyActivity activity = start(AddDaliyActivity.class,
                new Intent(GFGJApplication.INSTANCE, AddDaliyActivity.class).putExtra("dangerId", 1003L));
        click(activity, R.id.tv_commit);
        assertEquals(activity.getString(R.string.input_daliy), toast());
        type(activity, R.id.et_remark, "现场复查");
        click(activity, R.id.sw_soul);
        click(activity, R.id.tv_commit);
        assertEquals(activity.getString(R.string.input_unit), toast());
        type(activity, R.id.et_unit, "恒安电力工程");
        click(activity, R.id.tv_commit);
        assertEquals(activity.getString(R.string.input_date), toast());
        type(activity, R.id.et_date, "2");
        click(activity, R.id.tv_commit);
        assertEquals(activity.getString(R.string.input_money), toast());
        // No submit went through, so the form is still open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void applyForRepairWithRelatedDangers() throws Exception {
        // Two fresh dangers on the same asset. The wall danger is offered as a related danger of
        // the roof one.
        long roof = report(102, "屋顶防水层破损");
        long wall = report(102, "办公楼外墙渗水");
        BudDetailActivity activity = openDetail(roof);
        click(activity, R.id.tv_deal);
        // The repair application option passes the danger id and the asset's address on to the
        // form.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_fix_apply).performClick();
        idle();
        Intent apply = next(activity);
        assertEquals(FixApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(roof, apply.getLongExtra("dangerId", -1));
        assertEquals("上海市黄浦区西藏中路200号", apply.getStringExtra("address"));

        FixApplyActivity fix = start(FixApplyActivity.class, apply);
        click(fix, R.id.tv_about);
        Intent relate = next(fix);
        assertEquals(RelationBudActivity.class.getName(), relate.getComponent().getClassName());
        RelationBudActivity relation = start(RelationBudActivity.class, relate);
        RecyclerView unhandled = relation.findViewById(R.id.rv);
        String wallNo = detail(wall).getNo();
        String roofNo = detail(roof).getNo();
        // The danger under application is not offered. Only the row with the wall danger's number
        // is ticked.
        for (int i = 0; i < unhandled.getAdapter().getItemCount(); i++) {
            String row = visibleTexts(row(unhandled, i)).toString();
            assertFalse(row.contains(roofNo));
            if (row.contains(wallNo)) {
                row(unhandled, i).performClick();
            }
        }
        click(relation, R.id.tv_sure);
        // The chosen ids come back as a string in "dangerIds". With one pick, it is just the id.
        assertEquals(String.valueOf(wall), shadowOf(relation).getResultIntent().getStringExtra("dangerIds"));
        shadowOf(fix).receiveResult(relate, 5, shadowOf(relation).getResultIntent());
        // The label shows the related count through the choose_bud_num format, here with 1.
        assertEquals(fix.getString(R.string.choose_bud_num, 1), ((android.widget.TextView) fix.findViewById(R.id.tv_about)).getText().toString());

        type(fix, R.id.et_project, "屋面防水维修");
        click(fix, R.id.tv_fix_type);
        // clickText climbs from the type's text to its clickable row.
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_type), "专项维修");
        type(fix, R.id.et_area, "120");
        type(fix, R.id.et_money, "18000");
        click(fix, R.id.tv_commit);
        idleUntil(fix::isFinishing);
        assertEquals(5, shadowOf(fix).getResultCode());

        // After the application both dangers are at status 1, being handled.
        assertEquals(1, detail(roof).getStatus());
        assertEquals(1, detail(wall).getStatus());
        // the application joins the repair applications
        long applied = NetworkManager.getInstance().getFixApplyList(1, 10, 1, 1).toBlocking().first().data.getRecords().get(0).getId();
        FixApplyDetail application = NetworkManager.getInstance().getFixDetail(applied).toBlocking().first().data;
        assertEquals("屋面防水维修", application.getProject());
        assertEquals("专项维修", application.getType());
    }

    @Test
    public void repairApplicationChecks() {
        // The repair form is checked in the order project, type, area, money. Each missing field
        // stops the submit with its own toast, and the form stays open.
        FixApplyActivity fix = start(FixApplyActivity.class, new Intent(GFGJApplication.INSTANCE, FixApplyActivity.class)
                .putExtra("dangerId", 1001L).putExtra("address", "上海市黄浦区南京东路100号"));
        click(fix, R.id.tv_commit);
        assertEquals(fix.getString(R.string.no_deal_project), toast());
        type(fix, R.id.et_project, "更换灭火器");
        click(fix, R.id.tv_commit);
        assertEquals(fix.getString(R.string.no_fix_type), toast());
        click(fix, R.id.tv_fix_type);
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_type), "日常维修");
        click(fix, R.id.tv_commit);
        assertEquals(fix.getString(R.string.no_fix_area), toast());
        type(fix, R.id.et_area, "10");
        click(fix, R.id.tv_commit);
        assertEquals(fix.getString(R.string.no_apply_money), toast());
        assertFalse(fix.isFinishing());
    }
}
