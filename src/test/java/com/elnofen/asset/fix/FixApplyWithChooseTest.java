/*
 * Drives the repair application screen under Robolectric and checks what reaches the server. The
 * choose helper opens the asset chooser from the screen's asset field, ticks rows and confirms,
 * then hands the chooser's result code and intent back to the screen as the system would. The main
 * test fills the form, submits, and reads the new application back through NetworkManager. The
 * second test walks the order of the validation messages, and the third tests the chooser's search
 * on its own. repliesOnMainLooper swaps the immediate main-thread scheduler for the real one only
 * for the duration of one step.
 */
package com.elnofen.asset.fix;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.AssetChooseSimpleActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyWithChooseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apply for the repair of chosen assets (home tab "申请维修") with the asset chooser.
 */
public class FixApplyWithChooseTest extends FixScreens {

    /** Opens the chooser as the screen does, ticks the given rows, confirms and hands the result back. */
    private static Intent choose(FixApplyWithChooseActivity apply, int... rows) {
        // The screen starts the chooser itself, and next(apply) takes that intent, so the chooser
        // is started with exactly the extras the screen put on it.
        click(apply, R.id.tv_asset);
        Intent open = next(apply);
        AssetChooseSimpleActivity chooser = start(AssetChooseSimpleActivity.class, open);
        // Each clickRow ticks the row at that adapter position, so choose(apply, 0, 2) ticks the
        // first and third rows.
        for (int row : rows) {
            clickRow(chooser.findViewById(R.id.rv), row);
        }
        // Confirming in the chooser sets its result code and result intent, which are read back
        // right after.
        click(chooser, R.id.tv_supplement_bud);
        Intent result = shadowOf(chooser).getResultIntent();
        // The result is paired with the same intent the screen started, so the screen's result
        // handling sees its own request.
        shadowOf(apply).receiveResult(open, shadowOf(chooser).getResultCode(), result);
        idle();
        // The opening intent is returned so callers can check what the screen sent, for example
        // that no earlier choice went along on the first opening.
        return open;
    }

    private static void pickType(int row) {
        // The type picker is taken as the latest dialog shown, so pickType must follow the click
        // that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.findViewById(R.id.rv_type), row);
    }

    /**
     * Runs the step with replies delivered through the main looper, as on a device (the chooser
     * reads the earlier choice after asking for its first page).
     */
    private static void repliesOnMainLooper(Runnable step) {
        // Resetting the plugins removes the registered schedulers hook, and
        // AndroidSchedulers.reset() makes the next main-thread scheduler lookup see that change,
        // so replies are posted to the main looper.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        try {
            step.run();
        } finally {
            RxAndroidPlugins.getInstance().reset();
            RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
                @Override
                public Scheduler getMainThreadScheduler() {
                    return Schedulers.immediate();
                }
            });
            AndroidSchedulers.reset();
        }
    }

    @Test
    public void applyForTheRepairOfChosenAssets() {
        // The applicant field reads the nickname from the profile set here, so profile must come
        // before the screen starts.
        signIn("admin", "123456");
        profile("1", "张明");
        FixApplyWithChooseActivity apply = start(FixApplyWithChooseActivity.class);
        assertEquals("张明", text(apply, R.id.tv_applyer));

        Intent open = choose(apply, 0, 2);
        assertEquals(AssetChooseSimpleActivity.class.getName(), open.getComponent().getClassName());
        // Nothing has been chosen yet, so the first opening carries no fixChooseId.
        assertNull(open.getStringExtra("fixChooseId"));
        assertEquals("已选2项资产", text(apply, R.id.tv_asset));
        // Opened again, the chooser gets the current choice and shows it ticked.
        click(apply, R.id.tv_asset);
        Intent again = next(apply);
        // On the second opening the chooser gets the chosen ids joined by commas.
        assertEquals("101,103", again.getStringExtra("fixChooseId"));
        repliesOnMainLooper(() ->
                assertEquals("已选2项资产", text(start(AssetChooseSimpleActivity.class, again), R.id.cb_num)));

        click(apply, R.id.tv_fix_type);
        // Row 1 is the second entry of the type dialog that tv_fix_type opened.
        pickType(1);
        assertEquals("专项维修", text(apply, R.id.tv_fix_type));
        type(apply, R.id.et_project, "1栋外墙翻新");
        type(apply, R.id.et_area, "260");
        type(apply, R.id.et_money, "78000");
        type(apply, R.id.et_date, "3");
        type(apply, R.id.et_fix_unit, "宏达装饰工程公司");
        type(apply, R.id.et_remark, "脚手架需报备");
        click(apply, R.id.tv_commit);

        // A successful submit finishes the screen with result code 5 and a "refresh" extra whose
        // value is "refresh".
        assertTrue(apply.isFinishing());
        assertEquals(5, shadowOf(apply).getResultCode());
        assertEquals("refresh", shadowOf(apply).getResultIntent().getStringExtra("refresh"));
        // First page of ten; the total is expected to be 2 after this submit, and record 0 is read
        // as the one just created.
        FixApplyList mine = NetworkManager.getInstance().getFixApplyList(1, 10, 1, 1).toBlocking().first().data;
        assertEquals(2, mine.getTotal());
        FixApplyDetail created = NetworkManager.getInstance().getFixDetail(mine.getRecords().get(0).getId())
                .toBlocking().first().data;
        assertEquals("1栋外墙翻新", created.getProject());
        assertEquals("专项维修", created.getType());
        assertEquals("张明", created.getApplicant());
        assertEquals(2, created.getAssetCount());
        assertEquals(1, created.getStatus());
    }

    /** The screen wants assets first; then the model checks project, type, area and amount in turn. */
    @Test
    public void missingFieldsAreNamedOneByOne() {
        signIn("admin", "123456");
        profile("1", "张明");
        // The total is taken before any click so that the end of the test can show no refused
        // submit created an application.
        int before = NetworkManager.getInstance().getFixApplyList(1, 10, 1, 1).toBlocking().first().data.getTotal();
        FixApplyWithChooseActivity apply = start(FixApplyWithChooseActivity.class);
        // Before any asset is chosen, the screen's own check refuses first.
        click(apply, R.id.tv_commit);
        assertEquals("请先选择资产", toast());

        choose(apply, 1);
        click(apply, R.id.tv_commit);
        assertEquals("未输入项目", toast());
        type(apply, R.id.et_project, "商铺门头更换");
        click(apply, R.id.tv_commit);
        assertEquals("未输入维修类型", toast());
        // iv_fix_type opens the same type dialog as tv_fix_type.
        click(apply, R.id.iv_fix_type);
        pickType(0);
        click(apply, R.id.tv_commit);
        assertEquals("未输入维修面积", toast());
        type(apply, R.id.et_area, "12");
        click(apply, R.id.tv_commit);
        assertEquals("未输入送审金额", toast());
        // Every submit above was refused: the total is unchanged and the screen is still open.
        assertEquals(before, NetworkManager.getInstance().getFixApplyList(1, 10, 1, 1).toBlocking().first().data.getTotal());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void theChooserSearchesByNumberOrAddress() {
        signIn("admin", "123456");
        AssetChooseSimpleActivity chooser = start(AssetChooseSimpleActivity.class);
        // Started without an intent, the chooser shows six rows for the signed-in account.
        assertEquals(6, ((RecyclerView) chooser.findViewById(R.id.rv)).getAdapter().getItemCount());
        EditText search = chooser.findViewById(R.id.et_search);
        search.setText("DY");
        // The search runs through the editor action, as the keyboard's search key would send it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(List.of("DY0001 上海市黄浦区南京东路100号一层", "DY0002 上海市黄浦区南京东路100号二层"),
                rows(chooser.findViewById(R.id.rv)));
    }
}
