/*
 * Follows links out of approval screens. follow taps a view, asserts which activity the resulting
 * Intent names, and starts that activity with the same Intent, so the extras the source put in
 * arrive unchanged. tapFirstRow does the same from a list's first row. The last test builds
 * Intents by hand with ids the server lacks, and checks the toast and the empty list.
 */
package com.elnofen.asset.approval;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.ui.acitivity.approval.AnnounceInActivity;
import com.elnofen.asset.ui.acitivity.approval.ApprovalListActivity;
import com.elnofen.asset.ui.acitivity.approval.CancleRentApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.ContractActivity;
import com.elnofen.asset.ui.acitivity.approval.DeleteApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.EvaluateInActivity;
import com.elnofen.asset.ui.acitivity.approval.GFZJRefuseRentActivity;
import com.elnofen.asset.ui.acitivity.approval.RentApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.RentMsgActivity;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;

import org.junit.Before;
import org.junit.Test;

import static com.elnofen.asset.approval.ApprovalDetailScreensTest.assertShows;
import static com.elnofen.asset.approval.ApprovalDetailScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * From an approval screen to its assets / rent units / prices, its renter and its
 * contract; and the server's refusals of unknown ones.
 */
public class ApprovalDrillDownTest extends AppTest {

    @Before
    public void signInAsAdmin() {
        signIn("admin", "123456");
    }

    /** Taps the row and opens the screen it starts, as the user would see it. */
    static <T extends Activity> T follow(Activity from, int rowId, Class<T> type) {
        // click idles, so the started Intent is recorded before next reads it. next consumes it,
        // so each click can be followed only once.
        click(from, rowId);
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static Intent tapFirstRow(ApprovalListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // getChildAt(0) is the first laid-out child. That is adapter position 0 only while the
        // list is unscrolled, and it is null if no row was laid out.
        rv.getChildAt(0).performClick();
        return next(list);
    }

    @Test
    public void assetsRentUnitsAndPricesOfAnApproval() {
        // plain assets by id
        ApprovalListActivity assets = follow(open(DeleteApprovalActivity.class, "ASSET_DELETE"), R.id.ll_asset, ApprovalListActivity.class);
        assertShows(assets, "上海市黄浦区西藏中路200号", "上海市嘉定区城中路400号");
        Intent detail = tapFirstRow(assets);
        assertEquals(AssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing assetId fail the comparison instead of throwing.
        assertEquals(102L, detail.getLongExtra("assetId", 0));
        // the row's asset is in the asset table: its detail shows
        AssetDetailActivity asset = start(AssetDetailActivity.class, detail);
        // isFinishing being false is the check that the detail screen stayed open after looking
        // its asset up.
        assertFalse(asset.isFinishing());
        assertShows(asset, "西藏中路办公楼");

        // prices of the process, under the label the screen sends
        ApprovalListActivity prices = follow(open(AnnounceInActivity.class, "ANNOUNCE_IN"), R.id.ll_asset, ApprovalListActivity.class);
        // The row count is checked as well as the texts, because text checks alone would also pass
        // with a missing or repeated row.
        assertEquals(2, ((RecyclerView) prices.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertShows(prices, "上海市黄浦区南京东路100号", "披露价值：1600000.0元");

        // evaluated values of the process
        ApprovalListActivity evaluated = follow(open(EvaluateInActivity.class, "EVALUATE_IN"), R.id.ll_asset, ApprovalListActivity.class);
        assertShows(evaluated, "上海市黄浦区西藏中路200号");
        assertEquals(2, ((RecyclerView) evaluated.findViewById(R.id.rv)).getAdapter().getItemCount());

        // typeId 1: the rent units of the contract being cancelled
        ApprovalListActivity units = follow(open(CancleRentApprovalActivity.class, "DEAL_CANCEL_CONTRACT"), R.id.ll_asset, ApprovalListActivity.class);
        assertShows(units, "上海市黄浦区南京东路100号一层");
        assertEquals(101L, tapFirstRow(units).getLongExtra("assetId", 0));
    }

    @Test
    public void renterAndContractOfAnApproval() {
        // renter handed over from the approval data, sex from the tenant's dictionary, their contracts
        RentMsgActivity person = follow(open(RentApprovalActivity.class, "DEAL_RELET_APPLY"), R.id.ll_renter, RentMsgActivity.class);
        assertShows(person, "个人", "王芳", "13900000001", "女", "否", "HT-2024-001", "GZ-2024-003");

        // renter looked up by id
        GFZJRefuseRentActivity surrender = open(GFZJRefuseRentActivity.class, "MARKE_RENT_SURRENDER");
        // The same surrender screen is the source for both renter and contract. Each click on it
        // records its own Intent, so two follow calls can come from one started activity.
        RentMsgActivity company = follow(surrender, R.id.ll_renter, RentMsgActivity.class);
        assertShows(company, "单位", "杭州示例贸易有限公司", "赵强", "HT-2024-002");

        // the contract, with its custom rent periods
        ContractActivity contract = follow(surrender, R.id.ll_constact_msg, ContractActivity.class);
        assertShows(contract, "上海市黄浦区南京东路100号二层", "自定义", "2025-03-01", "2400元");
    }

    @Test
    public void unknownApprovalOrContractShowsTheServerMessage() {
        Intent prices = new Intent(GFGJApplication.INSTANCE, ApprovalListActivity.class);
        // approval_id carries the mortgage_price string resource, the label this list screen
        // receives from its callers.
        prices.putExtra("approval_id", GFGJApplication.INSTANCE.getString(R.string.mortgage_price));
        // a made-up id of a kind that exists
        prices.putExtra("processInstanceId", "pi_PLEDGE_IN_99");
        ApprovalListActivity list = start(ApprovalListActivity.class, prices);
        // The server's message reaches the user as a toast word for word, and the list still has
        // an adapter but no rows.
        assertEquals("审批流程不存在", toast());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());

        Intent contract = new Intent(GFGJApplication.INSTANCE, ContractActivity.class);
        contract.putExtra("contractId", "9999");
        // The started activity is not kept, since only the toast is checked here; the contract id
        // goes in as a String extra.
        start(ContractActivity.class, contract);
        assertEquals("合同不存在", toast());
    }
}
