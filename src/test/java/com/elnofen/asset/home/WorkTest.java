/*
 * Exercises MainActivity's four tabs and the work tab. The tab test clicks each tab label and uses
 * assertShown to check that exactly that tab's fragment is visible, since tabs are switched by
 * hiding and showing. The work tab tests check the approval count label, the notice list and its
 * detail page, the full notice list with paging, and the entries to the work screens with their
 * "type" extra. noticePageAlsoShowsAMessage starts PublicActivity directly with a MsgBean record
 * to show that the same page renders messages too.
 */
package com.elnofen.asset.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.MsgBean;
import com.elnofen.asset.entity.NoticeListBean;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.report.ReportListActivity;
import com.elnofen.asset.ui.acitivity.work.CopyToMineActivity;
import com.elnofen.asset.ui.acitivity.work.MyLaunchActivity;
import com.elnofen.asset.ui.acitivity.work.MySendActivity;
import com.elnofen.asset.ui.acitivity.work.NoticeListActivity;
import com.elnofen.asset.ui.acitivity.work.PublicActivity;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.ui.fragment.ApprovalFragment;
import com.elnofen.asset.ui.fragment.HomeFragment;
import com.elnofen.asset.ui.fragment.MineFragment;
import com.elnofen.asset.ui.fragment.WorkFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import androidx.fragment.app.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The four tabs; the work tab: notices, its entries to the work screens and reports. */
public class WorkTest extends HomeAppTest {

    @Test
    public void tabsSwitchByHideAndShowAndEachShowsItsData() {
        MainActivity main = mainScreen("admin", "123456");
        assertShown(main, HomeFragment.class);
        click(main, R.id.tv_work);
        assertShown(main, WorkFragment.class);
        // The approvals waiting for admin, all pages counted.
        int waiting = NetworkManager.getInstance().getApprovalList(1, 10, "1").toBlocking().first().data.getTotal();
        assertTrue(waiting > 0);
        // The label wraps the count in full-width parentheses.
        assertEquals("待我审批（" + waiting + "）", ((TextView) main.findViewById(R.id.tv_approval_num)).getText().toString());
        click(main, R.id.tv_approval);
        assertShown(main, ApprovalFragment.class);
        click(main, R.id.tv_mine);
        assertShown(main, MineFragment.class);
        // The mine tab is expected to show the signed-in user's name.
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("张明"));
        click(main, R.id.tv_home);
        assertShown(main, HomeFragment.class);
    }

    @Test
    public void workTabListsTheLatestNoticesAndOpensOne() {
        MainActivity main = mainScreen("admin", "123456");
        click(main, R.id.tv_work);
        RecyclerView notices = main.findViewById(R.id.rv_notice);
        // The work tab shows three notices.
        assertEquals(3, notices.getAdapter().getItemCount());
        clickRow(notices, 0);
        Intent open = next(main);
        assertEquals(PublicActivity.class.getName(), className(open));
        PublicActivity page = start(PublicActivity.class, open);
        List<String> texts = visibleTexts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("关于开展资产清查的通知"));
        assertTrue(texts.contains("2026-12-10 09:00:00"));
        assertTrue(texts.contains("12月15日至12月31日开展年度资产清查，请各部门配合盘点。"));
    }

    @Test
    public void noticePageAlsoShowsAMessage() {
        MsgBean.RecordsBean msg = GsonUtil.getGson().fromJson(
                "{\"id\":\"m1\",\"title\":\"审批提醒\",\"createDate\":\"2026-12-11 10:00:00\",\"content\":\"您有一条待审批的维修申请。\"}",
                MsgBean.RecordsBean.class);
        // The message goes in under "msg" as a parcelable extra built from JSON, with no notice
        // extra.
        PublicActivity page = start(PublicActivity.class, new Intent(GFGJApplication.INSTANCE, PublicActivity.class).putExtra("msg", msg));
        List<String> texts = visibleTexts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("审批提醒", "2026-12-11 10:00:00", "您有一条待审批的维修申请。")));
    }

    @Test
    public void noticeListShowsAllNoticesOfTheCompanyPageByPage() {
        MainActivity main = mainScreen("admin", "123456");
        click(main, R.id.tv_work);
        click(main, R.id.tv_notice_more);
        Intent more = next(main);
        assertEquals(NoticeListActivity.class.getName(), className(more));
        NoticeListActivity list = start(NoticeListActivity.class, more);
        RecyclerView rows = list.findViewById(R.id.rv);
        // The full list shows four notices on its first page.
        assertEquals(4, rows.getAdapter().getItemCount());
        // The next page is empty: nothing is added twice.
        SmartRefreshLayout refresh = list.findViewById(R.id.rl);
        ((OnLoadMoreListener) ReflectionHelpers.getField(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        // The load-more listener is taken from the layout by reflection and called as a pull-up
        // would call it; the next page is empty, so the count stays at four.
        idle();
        assertEquals(4, rows.getAdapter().getItemCount());
        clickRow(rows, 3);
        // Row 3 is the last notice, passed on as the Serializable extra "noteBean".
        NoticeListBean.RecordsBean oldest = (NoticeListBean.RecordsBean) next(list).getSerializableExtra("noteBean");
        assertEquals("消防安全检查安排", oldest.getTitle());
    }

    @Test
    public void workEntriesOpenTheirScreens() {
        MainActivity main = mainScreen("admin", "123456");
        click(main, R.id.tv_work);
        // Entries and screens are paired by index; both "my send" and "my receive" open
        // MySendActivity.
        int[] entries = {R.id.tv_my_send, R.id.tv_my_receive, R.id.tv_copy_to_me, R.id.tv_my_launch, R.id.tv_report};
        Class<?>[] screens = {MySendActivity.class, MySendActivity.class, CopyToMineActivity.class, MyLaunchActivity.class, ReportListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            Intent intent = next(main);
            assertEquals(screens[i].getName(), className(intent));
            // The same screen lists the approvals sent to me with "type" 0.
            assertEquals(i == 1 ? 0 : 1, intent.getIntExtra("type", 1));
        }
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> shown) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the four tab fragments are checked; other fragments in the manager are ignored,
            // and each failure names the class.
            if (f instanceof HomeFragment || f instanceof WorkFragment || f instanceof ApprovalFragment || f instanceof MineFragment) {
                assertEquals(f.getClass().getSimpleName(), f.getClass() == shown, !f.isHidden());
            }
        }
    }
}
