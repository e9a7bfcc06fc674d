/*
 * Drives the danger report, edit and delete screens and checks their effects by reading server
 * state back through the same NetworkManager calls the app uses. asset builds the parcelable asset
 * a screen receives, history fetches an asset's danger records, and chooseTypes works the type
 * dialog that a click on the choose control has just opened. Successful reports and edits finish
 * the screen with result code 5, awaited with idleUntil because finishing follows the server's
 * reply. The validation tests check the toast shown and that the screen stays open and stored data
 * is unchanged.
 */
package com.elnofen.asset.bud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.BudHistory;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.net.ApiException;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.bud.AddBudActivity;
import com.elnofen.asset.ui.acitivity.home.bud.AddBudPlentyActivity;
import com.elnofen.asset.ui.acitivity.home.bud.AssetChooseActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudInspectActivity;
import com.elnofen.asset.ui.acitivity.home.bud.EditBudActivity;
import com.elnofen.asset.util.GsonUtil;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting dangers on one or several assets, editing and deleting an unhandled one.
 */
public class BudReportTest extends BudCase {

    /**
     * Gson fills only the fields written here: assetId equals dealId, and code is ZC plus dealId
     * minus 100 padded to four digits, so 103 gives ZC0003. The address is pasted into the JSON as
     * is, so it must not contain quotes.
     */
    static InspectList.RecordsBean asset(long dealId, String address) {
        return GsonUtil.getGson().fromJson("{\"dealId\":" + dealId + ",\"assetId\":" + dealId
                + ",\"address\":\"" + address + "\",\"code\":\"" + String.format("ZC%04d", dealId - 100) + "\"}", InspectList.RecordsBean.class);
    }

    static List<BudHistory.RecordsBean> history(long dealId) {
        // Blocks on the first emission and returns page 1 of up to 20 records; toBlocking rethrows
        // a server error instead of returning it. The tests treat index 0 as the newest record.
        return NetworkManager.getInstance().getBudHistroy(dealId, 1, 20).toBlocking().first().data.getRecords();
    }

    /** Ticks the child types named in the open type dialog (the first type's children show first) and confirms. */
    static void chooseTypes(String... names) {
        // getLatestDialog returns the last dialog shown, so the type dialog must already be open
        // when this is called.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView small = dialog.findViewById(R.id.rv_small_type);
        for (String name : names) {
            // clickText ticks a child type by its visible label inside the small-type list.
            clickText(small, name);
        }
        // Confirming hands the ticked types back to the form; idle lets the screen redraw before
        // the caller goes on.
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Test
    public void reportOnOneAssetWithAPhoto() throws Exception {
        // The cast selects putExtra's Parcelable overload so the screen can read inspectData as a
        // parcelable.
        AddBudActivity activity = start(AddBudActivity.class, new Intent(GFGJApplication.INSTANCE, AddBudActivity.class)
                .putExtra("inspectData", (Parcelable) asset(103, "上海市徐汇区漕溪北路300号")));
        assertTrue(visibleTexts(root(activity)).contains("公房"));
        click(activity, R.id.tv_choose);
        chooseTypes("灭火器过期");
        type(activity, R.id.et_bud, "楼梯间堆放纸箱");
        // A real temporary file with three bytes stands behind the picked image, so the upload has
        // content to read.
        File photo = File.createTempFile("bud", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(1, "stairs", photo.getPath(), 3, 0));
        // onActivityResult is not public, so it is reached by reflection and called with request
        // code 7, RESULT_OK and the picker's ResultPickImage list, as if the picker had returned.
        Method result = AddBudActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(activity, 7, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        click(activity, R.id.tv_finish);
        // The screen closes only after the report has been sent, so finishing is awaited before
        // the server is read.
        idleUntil(activity::isFinishing);

        assertEquals(5, shadowOf(activity).getResultCode());
        BudHistory.RecordsBean added = history(103).get(0);
        assertEquals("楼梯间堆放纸箱", added.getRemark());
        assertEquals("火灾隐患", added.getType());
        BudList.RecordsBean detail = detail(added.getId());
        assertEquals("灭火器过期", detail.getChildType());
        // The stored image name is the ImageFile's name plus the file's .jpg extension.
        assertEquals("stairs.jpg", detail.getImages().get(0).getFileName());
    }

    @Test
    public void chosenAssetsGoToTheReportScreens() {
        AssetChooseActivity chooser = start(AssetChooseActivity.class);
        // Three seconds of looper time let the chooser load and order its assets before rows are
        // read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        RecyclerView rows = chooser.findViewById(R.id.rv);
        // nearest first: 102, then 101
        row(rows, 0).findViewById(R.id.box).performClick();
        idle();
        click(chooser, R.id.tv_supplement_bud);
        Intent one = next(chooser);
        assertEquals(AddBudActivity.class.getName(), one.getComponent().getClassName());
        AddBudActivity report = start(AddBudActivity.class, one);
        assertTrue(visibleTexts(root(report)).containsAll(List.of("上海市黄浦区西藏中路200号", "自用")));
        assertEquals("1", ((TextView) report.findViewById(R.id.tv_img_num)).getText().toString());

        // Ticking row 1 adds asset 101 while 102 stays ticked, and two selections switch the
        // target to AddBudPlentyActivity.
        row(rows, 1).findViewById(R.id.box).performClick();
        idle();
        click(chooser, R.id.tv_supplement_bud);
        Intent several = next(chooser);
        assertEquals(AddBudPlentyActivity.class.getName(), several.getComponent().getClassName());
        AddBudPlentyActivity plenty = start(AddBudPlentyActivity.class, several);
        assertEquals("2", ((TextView) plenty.findViewById(R.id.tv_num)).getText().toString());
        List<InspectList.RecordsBean> chosen = several.getParcelableArrayListExtra("inspectListData");
        // Index 1 is asset 101, the second asset ticked and the second row.
        assertEquals(101, chosen.get(1).getDealId());
    }

    @Test
    public void reportOneDangerOnSeveralAssets() throws Exception {
        ArrayList<InspectList.RecordsBean> assets = new ArrayList<>();
        assets.add(asset(101, "上海市黄浦区南京东路100号"));
        assets.add(asset(102, "上海市黄浦区西藏中路200号"));
        // Counts are read first so the assertions hold whatever history these assets already have.
        int before101 = history(101).size();
        int before102 = history(102).size();
        // inspectListData carries the whole list of chosen assets in one extra.
        AddBudPlentyActivity activity = start(AddBudPlentyActivity.class,
                new Intent(GFGJApplication.INSTANCE, AddBudPlentyActivity.class).putExtra("inspectListData", assets));
        click(activity, R.id.tv_choose);
        chooseTypes("灭火器过期");
        type(activity, R.id.et_bud, "灭火器均已过期");
        click(activity, R.id.tv_finish);
        idleUntil(activity::isFinishing);

        assertEquals(5, shadowOf(activity).getResultCode());
        // One report stores a danger for each chosen asset, so each history grows by exactly one.
        assertEquals(before101 + 1, history(101).size());
        assertEquals(before102 + 1, history(102).size());
        // Both assets get the same remark; 102's newest record is checked.
        assertEquals("灭火器均已过期", history(102).get(0).getRemark());
    }

    @Test
    public void reportChecksTypeDescriptionAndLoadedTypes() {
        AddBudActivity activity = start(AddBudActivity.class, new Intent(GFGJApplication.INSTANCE, AddBudActivity.class)
                .putExtra("inspectData", (Parcelable) asset(102, "上海市黄浦区西藏中路200号")));
        type(activity, R.id.et_bud, "描述");
        click(activity, R.id.tv_finish);
        // With a description but no type, the type check stops the submit and shows the
        // choose_bud_type text.
        assertEquals(activity.getString(R.string.choose_bud_type), toast());
        click(activity, R.id.tv_choose);
        chooseTypes("灭火器过期");
        type(activity, R.id.et_bud, "");
        click(activity, R.id.tv_finish);
        // With a type but an empty description, the description check stops it instead.
        assertEquals(activity.getString(R.string.input_bud_des), toast());
        // Neither refused attempt finishes the screen.
        assertFalse(activity.isFinishing());

        // Without the types (signed out: the server refuses), the chooser only says so.
        GFGJApplication.INSTANCE.setLoginer(null);
        // With no signed-in user and the NetworkManager instance released, the type request made
        // by the next screen is refused by the server.
        NetworkManager.release();
        AddBudActivity offline = start(AddBudActivity.class, new Intent(GFGJApplication.INSTANCE, AddBudActivity.class)
                .putExtra("inspectData", (Parcelable) asset(102, "上海市黄浦区西藏中路200号")));
        // Clearing the dialogs shown so far means the click below must show only the failure
        // toast.
        ShadowDialog.reset();
        click(offline, R.id.tv_choose);
        assertEquals(offline.getString(R.string.get_bud_type_fail), toast());
    }

    @Test
    public void editAnUnhandledDanger() throws Exception {
        EditBudActivity activity = start(EditBudActivity.class,
                new Intent(GFGJApplication.INSTANCE, EditBudActivity.class).putExtra("dangerId", 1003L));
        assertTrue(visibleTexts(root(activity)).contains("屋面雨后渗漏"));
        // The check icon opens the type dialog; ticking 墙体开裂 adds it to the danger's existing
        // child type.
        click(activity, R.id.iv_check);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.findViewById(R.id.rv_small_type), "墙体开裂");
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
        type(activity, R.id.et_remark, "屋面渗漏，外墙开裂");
        click(activity, R.id.tv_sure);
        idleUntil(activity::isFinishing);

        // The success toast and result code 5 come before the screen finishes.
        assertEquals(activity.getString(R.string.commit_success), toast());
        assertEquals(5, shadowOf(activity).getResultCode());
        BudList.RecordsBean edited = detail(1003);
        assertEquals("屋面渗漏，外墙开裂", edited.getRemark());
        // childType is stored as the chosen names joined by a comma: existing 屋面渗漏 plus 墙体开裂 gives
        // 屋面渗漏,墙体开裂.
        assertEquals("屋面渗漏,墙体开裂", edited.getChildType());
    }

    @Test
    public void editChecksTypesAndDescription() {
        EditBudActivity activity = start(EditBudActivity.class,
                new Intent(GFGJApplication.INSTANCE, EditBudActivity.class).putExtra("dangerId", 1003L));
        // The saved remark is kept to prove afterwards that the refused edits changed nothing on
        // the server.
        String remark = detail(1003).getRemark();
        type(activity, R.id.et_remark, "");
        click(activity, R.id.tv_sure);
        // An empty remark is refused with its own toast.
        assertEquals(activity.getString(R.string.please_input_bud_des), toast());
        RecyclerView chosen = activity.findViewById(R.id.rv_bud);
        // Each delete icon removes one chosen type; the loop always takes row 0 and idles so the
        // adapter count is current before the next check.
        while (chosen.getAdapter().getItemCount() > 0) {
            row(chosen, 0).findViewById(R.id.iv_delete).performClick();
            idle();
        }
        type(activity, R.id.et_remark, "新描述");
        click(activity, R.id.tv_sure);
        // With a remark but no types left, the type check refuses the edit.
        assertEquals(activity.getString(R.string.please_choose_bud_msg), toast());
        assertEquals(remark, detail(1003).getRemark());
    }

    @Test
    public void deleteAfterTheWarning() {
        BudInspectActivity activity = start(BudInspectActivity.class);
        List<Fragment> pages = field(activity, "fragments");
        RecyclerView unhandled = pages.get(0).getView().findViewById(R.id.rv);
        int before = unhandled.getAdapter().getItemCount();
        String no = detail(1001).getNo();
        View row = null;
        // The row for danger 1001 is found by its number among each row's texts, so the order of
        // rows does not matter.
        for (int i = 0; i < before; i++) {
            if (visibleTexts(row(unhandled, i)).toString().contains(no)) {
                row = row(unhandled, i);
            }
        }
        // Delete only shows a warning; nothing is removed until the dialog is confirmed.
        clickText(row, activity.getString(R.string.delete));
        Dialog warn = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.are_you_sure_delete_bud),
                ((android.widget.TextView) warn.findViewById(R.id.tv_title)).getText().toString());
        // tv_right confirms: the dialog closes and the row leaves the unhandled list.
        warn.findViewById(R.id.tv_right).performClick();
        idle();

        assertFalse(warn.isShowing());
        assertEquals(before - 1, unhandled.getAdapter().getItemCount());
        // detail must now fail with the server's 隐患不存在 message carried as an ApiException; getting
        // past the call means the danger still exists.
        try {
            detail(1001);
            throw new AssertionError("still there");
        } catch (ApiException gone) {
            assertEquals("隐患不存在", gone.getMessage());
        }
    }
}
