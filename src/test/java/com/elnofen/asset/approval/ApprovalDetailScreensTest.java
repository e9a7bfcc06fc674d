/*
 * Opens every approval screen with the same kind of Intent and checks that expected strings appear
 * among its visible texts. approval derives processInstanceId and approvalTaskId from the business
 * key, so the server data must exist under those derived ids. open starts the screen, and
 * assertShows compares whole strings. The helpers are static with package access so
 * ApprovalDrillDownTest can reuse them.
 */
package com.elnofen.asset.approval;

import android.app.Activity;
import android.content.Intent;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.ui.acitivity.approval.AnnounceInActivity;
import com.elnofen.asset.ui.acitivity.approval.ApplyFixApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.AssetSplitActivity;
import com.elnofen.asset.ui.acitivity.approval.CancleRentApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.DealSplitapprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.DelContractApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.DelPaymentActivity;
import com.elnofen.asset.ui.acitivity.approval.DeleteApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.EditAssetApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.EditContractActivity;
import com.elnofen.asset.ui.acitivity.approval.EntryApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.EvaluateInActivity;
import com.elnofen.asset.ui.acitivity.approval.FinanceInActivity;
import com.elnofen.asset.ui.acitivity.approval.GFZJRefuseRentActivity;
import com.elnofen.asset.ui.acitivity.approval.GFZJRenewalActivity;
import com.elnofen.asset.ui.acitivity.approval.InputApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.MakeItRentableApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.MakeItUnrentableApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.OutOfAccountActivity;
import com.elnofen.asset.ui.acitivity.approval.PauseRentActivity;
import com.elnofen.asset.ui.acitivity.approval.PledgeInActivity;
import com.elnofen.asset.ui.acitivity.approval.PublicCancleContractActivity;
import com.elnofen.asset.ui.acitivity.approval.PublicRentalApplyActivity;
import com.elnofen.asset.ui.acitivity.approval.RentApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.RestoreRentApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.SharingApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.TransferApprovalActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Each of the 27 approval screens, started as the to-do list starts it, shows its business
 * data (process data by business key, plus the screen's own look-ups).
 */
public class ApprovalDetailScreensTest extends AppTest {

    @Before
    public void signInAsAdmin() {
        // JUnit runs AppTest's @Before first, which clears singletons, so each test signs in again
        // afterwards to give the screens' look-ups a session.
        signIn("admin", "123456");
    }

    /** The extras ApprovalFragment sends for a row of the to-do list. */
    static Intent approval(Class<? extends Activity> screen, String businessKey) {
        // Both ids are built from the key: for example, RECORD_IN gives processInstanceId
        // pi_RECORD_IN and approvalTaskId task_RECORD_IN. approvalType is the wait_approval string
        // resource, and endType is the literal approvaling.
        Intent intent = new Intent(GFGJApplication.INSTANCE, screen);
        intent.putExtra("processInstanceId", "pi_" + businessKey);
        intent.putExtra("approvalTitle", "审批单");
        intent.putExtra("approvalSponsor", "张明");
        intent.putExtra("LaunchDate", "2024-06-01 09:30:00");
        intent.putExtra("approvalTaskId", "task_" + businessKey);
        intent.putExtra("businessKey", businessKey);
        intent.putExtra("approvalType", GFGJApplication.INSTANCE.getString(R.string.wait_approval));
        intent.putExtra("endType", "approvaling");
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, String businessKey) {
        return start(screen, approval(screen, businessKey));
    }

    static void assertShows(Activity activity, String... texts) {
        List<String> shown = visibleTexts(activity.getWindow().getDecorView());
        for (String text : texts) {
            // contains needs an exact element match, so a value shown with a unit in the same
            // TextView must be listed as that whole string. The failure message lists everything
            // that was shown.
            assertTrue(activity.getClass().getSimpleName() + " shows " + text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void everyApprovalScreenShowsItsBusinessData() {
        // Many expected strings are values as the screens format them: counts with the 处 suffix,
        // amounts with 元, areas with ㎡. Changing a screen's formatting breaks these checks.
        assertShows(open(DeleteApprovalActivity.class, "ASSET_DELETE"), "2024-06-01", "2处", "张明");
        assertShows(open(EntryApprovalActivity.class, "RECORD_IN"), "2处", "2024-05-20", "新购入账", "1500000.0元", "市房管局");
        assertShows(open(OutOfAccountActivity.class, "RECORD_OUT"), "1处", "报废出账", "80000.0元", "地块收回");
        // look-ups: town path, dictionary type name, manager, the tenant's custom column labels
        assertShows(open(InputApprovalActivity.class, "ASSET_CREATE"), "基本信息", "浙江省-杭州市-西湖区-西溪街道", "房屋",
                "李思", "13800000002", "资产大类", "仓库", "300㎡", "是", "900000", "良好");
        assertShows(open(TransferApprovalActivity.class, "TRANSFER"), "2处", "2024-07-01", "1250.0㎡", "示例城市建设有限公司");
        assertShows(open(MakeItUnrentableApprovalActivity.class, "DEAL_TO_CANT_RENT"), "房屋安全鉴定", "2处");
        assertShows(open(MakeItRentableApprovalActivity.class, "DEAL_TO_CAN_RENT"), "整修完成，恢复可租", "2处",
                "上海市黄浦区南京东路100号一层", "外立面整修", "2024-03-01", "消防检修");
        assertShows(open(PauseRentActivity.class, "PAUSE_RENT"), "外立面整修", "1处");
        // a second approval of the same kind shows its own data
        assertShows(start(PauseRentActivity.class, approval(PauseRentActivity.class, "PAUSE_RENT")
                .putExtra("processInstanceId", "pi_PAUSE_RENT_2")), "装修改造", "1处");
        assertShows(open(RestoreRentApprovalActivity.class, "RESTORE_RENT"), "2处", "上海市黄浦区南京东路100号二层", "消防检修", "2024-04-12");
        assertShows(open(SharingApprovalActivity.class, "DEAL_COMBINE"), "2处", "ZL-005", "100.5㎡", "合并为一个租赁单元");
        // RentApprovalActivity serves two business keys; this check and the next each expect the
        // rent terms stored under their own key.
        assertShows(open(RentApprovalActivity.class, "DEAL_RENTAL_APPLY"), "1处", "自定义", "2024-03-01", "24个月",
                "2000元", "2400元", "12个月");
        assertShows(open(RentApprovalActivity.class, "DEAL_RELET_APPLY"), "1处", "递增", "3000元", "2025-07-01", "3%", "36540元");
        assertShows(open(CancleRentApprovalActivity.class, "DEAL_CANCEL_CONTRACT"), "1处", "提前退租", "2024-09-30", "6000元", "1200元");
        assertShows(open(AnnounceInActivity.class, "ANNOUNCE_IN"), "2处", "网站公示", "2800000.0元", "产权交易所挂牌");
        assertShows(open(DelPaymentActivity.class, "DEL_PAYMENT"), "1处", "2024-03-01", "三月租金（重复录入）", "3050");
        // old → new rows of the renter and the contract
        assertShows(open(EditContractActivity.class, "DEAL_CONTRACT_UPDATE"), "1处", "13900000001", "13900000009", "3000", "3200",
                "调整月租金");
        // before/after rows: town paths and managers from look-ups, a custom column under its label
        assertShows(open(EditAssetApprovalActivity.class, "ASSET_UPDATE"), "1处", "浙江省-杭州市-西湖区-北山街道",
                "浙江省-杭州市-西湖区-西溪街道", "张明", "李思", "资产中类", "商业用房", "办公用房", "218.5");
        assertShows(open(ApplyFixApprovalActivity.class, "RENT_FIX"), "2处", "屋面防水维修", "18000元", "李思");
        // These two screens are checked for their period, reason and amount texts only, with no
        // asset count.
        assertShows(open(GFZJRenewalActivity.class, "MARKE_RENT_RELET"), "2025-01-01", "2025-12-31", "12个月");
        assertShows(open(GFZJRefuseRentActivity.class, "MARKE_RENT_SURRENDER"), "承租方迁址", "4400元");
        assertShows(open(EvaluateInActivity.class, "EVALUATE_IN"), "2处", "杭州示例资产评估事务所", "PG-2024-018", "3200000.0");
        assertShows(open(PledgeInActivity.class, "PLEDGE_IN"), "1处", "示例银行杭州分行", "2000000.00元", "仓储改造项目");
        assertShows(open(FinanceInActivity.class, "FINANCE_IN"), "2处", "项目建设", "2500000.00元", "RZ-2024-003");
        assertShows(open(PublicRentalApplyActivity.class, "PUBLIC_RENTAL_APPLY"), "1处", "GZ-2024-003", "550元", "50.0㎡");
        // settlement from the process, contract fields from the public-house look-up
        assertShows(open(PublicCancleContractActivity.class, "PUBLIC_CANCEL_CONTRACT"), "1处", "2025-05-09", "550",
                "2024-05-06", "330106199001010021", "500元");
        // Both split screens are expected to list the codes of the parts an item is split into.
        assertShows(open(DealSplitapprovalActivity.class, "DEAL_SPLIT"), "1处", "ZL-003-1", "ZL-003-2");
        // split items from the process, the rest from the asset look-up
        assertShows(open(AssetSplitActivity.class, "ASSET_SPLIT"), "1处", "ZC0001-1", "ZC0001-2", "120.5㎡", "市房管局");
        // contract from the look-up, custom periods from getDefine
        assertShows(open(DelContractApprovalActivity.class, "DEL_CONTRACT"), "1处", "自定义", "40.0㎡", "2000元", "2400元");
    }
}
