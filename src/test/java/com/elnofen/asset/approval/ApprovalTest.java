/*
 * Drives the approval screens against the in-process server. A test taps a list row and checks
 * which detail activity and extras that row requests. It then starts that activity from the
 * captured intent and checks agree, refuse, return and withdraw through toasts, result codes and
 * the lists that follow. The helpers share one path: lay a RecyclerView out, find the child row
 * whose texts contain a title, click it, idle, and take the single intent the host started. Server
 * state carries across steps within a test, so a decision taken as one account shows up in another
 * account's lists; as switches accounts before the next call.
 */
package com.elnofen.asset.approval;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.approval.InputApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.PauseRentActivity;
import com.elnofen.asset.ui.acitivity.approval.SharingApprovalActivity;
import com.elnofen.asset.ui.acitivity.work.CopyToMineActivity;
import com.elnofen.asset.ui.acitivity.work.MySendActivity;
import com.elnofen.asset.ui.fragment.ApprovalFragment;
import com.elnofen.asset.util.GsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Approvals: to do (approval tab), launched / received (MySendActivity), copied to me, and the
 * decisions taken on the shared approval screen.
 */
public class ApprovalTest extends AppTest {

    /**
     * Each test starts as the admin account with user id 1; tests that need the second approver
     * switch with as and switch back.
     */
    @Before
    public void signInAsAdmin() {
        as("admin", "123456", "1", "张明");
    }

    /**
     * signIn logs in and loads a user; that user is then overwritten with one built from the given
     * values, so code reading the stored user sees exactly these fields. The values are pasted
     * into JSON unescaped, so they must not contain quotes.
     */
    private void as(String account, String password, String userId, String nickname) {
        signIn(account, password);
        GFGJApplication.INSTANCE.setUser(GsonUtil.getGson().fromJson(
                "{\"userId\":\"" + userId + "\",\"username\":\"" + account + "\",\"nickname\":\"" + nickname + "\"}",
                BaseUser.class));
    }

    @Test
    public void toDoListOpensTheScreenOfTheRowsKey() {
        // Hosts the tab in a bare FragmentActivity instead of the main screen; see host.
        FragmentActivity main = host(new ApprovalFragment());
        RecyclerView rv = list(main);
        // Expects ten rows in the admin's to-do list as the server holds it when the test starts.
        assertEquals(10, rv.getAdapter().getItemCount());

        Intent intent = open(main, rv, "资产新增审批");
        assertEquals(InputApprovalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pi_ASSET_CREATE", intent.getStringExtra("processInstanceId"));
        assertEquals("ASSET_CREATE", intent.getStringExtra("businessKey"));
        assertEquals("李思", intent.getStringExtra("approvalSponsor"));
        assertEquals("待审批", intent.getStringExtra("approvalType"));
        // Only the prefix is fixed: the task id starts with the process instance id, and the rest
        // is not checked.
        assertTrue(intent.getStringExtra("approvalTaskId").startsWith("pi_ASSET_CREATE"));
    }

    @Test
    public void agreeingLeavesTheToDoListAndShowsAmongReceived() {
        ApprovalFragment tab = new ApprovalFragment();
        FragmentActivity main = host(tab);
        Intent intent = open(main, list(main), "资产删除审批");

        // Robolectric records a started intent but does not launch it, so the detail screen is
        // started here from the captured intent.
        Activity screen = screen(intent);
        // The bottom bar with the decision buttons shows while the task is pending; the same
        // approval opened from the finished page hides it, as checked below.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(visibleTexts(screen.findViewById(R.id.rv_progress)).contains("李思(提交)"));
        type(screen, R.id.et_advice, "同意删除");
        click(screen, R.id.tv_agree);
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        // The screen returns result code 5; the main screen is not running here, so the test
        // reloads the tab itself.
        assertEquals(5, shadowOf(screen).getResultCode());

        // On result 5 the main screen reloads the tab (MainActivity.onActivityResult): the row is gone.
        tab.Refresh();
        // Runs the reload's posted work so the list reflects the server after the agree.
        idle();
        assertFalse(visibleTexts(list(main)).contains("资产删除审批"));

        // Approvals sent to me, finished page: the screen shows it passed, with my step.
        MySendActivity received = start(MySendActivity.class, new Intent(main, MySendActivity.class).putExtra("type", 0));
        // Page 1 of the received screen is its finished list; page first moves the pager there so
        // that fragment has a view.
        Intent again = open(received, page(received, 1), "资产删除审批");
        assertEquals("已通过", again.getStringExtra("approvalType"));
        Activity view = screen(again);
        // Once decided, the bar is GONE, and the progress list shows the admin's step labelled as
        // the current user, the advice typed earlier and the end node.
        assertEquals(View.GONE, view.findViewById(R.id.ll_bottom).getVisibility());
        List<String> progress = visibleTexts(view.findViewById(R.id.rv_progress));
        assertTrue(progress.toString(), progress.contains("我(同意)"));
        assertTrue(progress.contains("同意删除"));
        assertTrue(progress.contains("结束"));
    }

    @Test
    public void receivedListOpensTheScreen() {
        // type 0 opens MySendActivity as the received list; the launched tests in this file start
        // it without the extra.
        MySendActivity received = start(MySendActivity.class, new Intent(GFGJApplication.INSTANCE, MySendActivity.class).putExtra("type", 0));
        assertTrue(visibleTexts(received.getWindow().getDecorView()).contains("我收到的"));
        RecyclerView doing = page(received, 0);
        // The split approval is absent from the in-progress page and present on the finished page
        // (checked last), so each page holds only its own state.
        assertFalse(visibleTexts(doing).contains("租赁单元拆分审批"));
        // Only the one who launched an approval can withdraw it.
        assertFalse(visibleTexts(doing).contains("撤销"));
        Intent intent = open(received, doing, "资产新增审批");
        assertEquals(InputApprovalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pi_ASSET_CREATE_2", intent.getStringExtra("processInstanceId"));
        assertEquals("审批中", intent.getStringExtra("approvalType"));
        assertTrue(visibleTexts(page(received, 1)).contains("租赁单元拆分审批"));
    }

    @Test
    public void withoutAStoredUserPullingTheListAsksForNothing() {
        // Clears the stored user, then takes the refresh and load-more listeners from the layout
        // by reflection and calls them directly, as a pull would; afterwards the layout must not
        // be left refreshing.
        GFGJApplication.INSTANCE.setUser(null);
        MySendActivity send = start(MySendActivity.class);
        SmartRefreshLayout rl = send.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl);
        ((OnRefreshListener) ReflectionHelpers.getField(rl, "mRefreshListener")).onRefresh(rl);
        ((OnLoadMoreListener) ReflectionHelpers.getField(rl, "mLoadMoreListener")).onLoadMore(rl);
        idle();
        assertFalse(rl.isRefreshing());
    }

    @Test
    public void launchedListOpensItsScreensIncludingPauseRent() {
        // Without the type extra, the screen lists the approvals the admin launched.
        MySendActivity send = start(MySendActivity.class);
        RecyclerView doing = page(send, 0);
        Intent intent = open(send, doing, "暂停招租审批");
        assertEquals(PauseRentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pi_PAUSE_RENT_2", intent.getStringExtra("processInstanceId"));
        assertEquals("审批中", intent.getStringExtra("approvalType"));

        // Page 1 is the finished list; a refused approval opens with its refused status in
        // approvalType.
        Intent refused = open(send, page(send, 1), "资产入账审批");
        assertEquals("已拒绝", refused.getStringExtra("approvalType"));
    }

    @Test
    public void withdrawingMovesTheApprovalToFinished() {
        MySendActivity send = start(MySendActivity.class);
        RecyclerView doing = page(send, 0);
        // row returns the laid-out child that holds the title, so the withdraw button clicked
        // belongs to that approval's row.
        View row = row(doing, "资产划转审批");
        assertTrue(visibleTexts(row).contains("撤销"));
        row.findViewById(R.id.tv_cancle).performClick();
        // Withdrawing asks for confirmation in a dialog, and tv_right is clicked as its confirm
        // button; idle then runs what the confirm posted before the toast is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("撤销成功", toast());
        // page lays each list out again, so both lists are checked as they stand after the
        // withdraw.
        assertFalse(visibleTexts(page(send, 0)).contains("资产划转审批"));
        assertTrue(visibleTexts(page(send, 1)).contains("资产划转审批"));
    }

    @Test
    public void anApprovalFinishedMeanwhileCannotBeWithdrawn() {
        MySendActivity send = start(MySendActivity.class);
        // The row is captured before the server changes, so the screen still offers withdraw on an
        // approval that is finished by the time it is clicked.
        View row = row(page(send, 0), "维修申请审批");

        // Meanwhile lisi approves it.
        as("lisi", "654321", "2", "李思");
        // Walks the second account's to-do list (page 1, size 10, user id 2) and agrees the task
        // of pi_RENT_FIX_2; if that task is not on this first page, nothing is agreed and the
        // toast check fails.
        for (ApprovalBean.Record task : NetworkManager.getInstance().getApprovalList(1, 10, "2").toBlocking().first().data.getRecords()) {
            if (task.getProcessInstanceId().equals("pi_RENT_FIX_2")) {
                String body = "{\"taskId\":\"" + task.getTaskId() + "\",\"processInstanceId\":\"pi_RENT_FIX_2\"}";
                NetworkManager.getInstance().agree(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                        .toBlocking().first();
            }
        }
        // Switches back so the withdraw is sent as the launcher, which the server refuses because
        // the process has ended.
        as("admin", "123456", "1", "张明");

        row.findViewById(R.id.tv_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("该审批已结束，无法撤销", toast());
    }

    @Test
    public void copiedToMeOpensDealCombineOnTheSharingScreen() {
        CopyToMineActivity copy = start(CopyToMineActivity.class);
        RecyclerView rv = copy.findViewById(R.id.rv);
        assertTrue(visibleTexts(rv).contains("资产融资审批"));
        // A combine approval copied to the user opens on the sharing screen and carries the status
        // it ended in.
        Intent intent = open(copy, rv, "租赁单元合并审批");
        assertEquals(SharingApprovalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("已通过", intent.getStringExtra("approvalType"));
    }

    @Test
    public void aDecidedTaskCannotBeDecidedAgain() {
        // One intent is used twice: the first screen refuses the task, then a second screen built
        // from the same intent tries to agree to the already decided task id.
        Intent intent = openToDo("资产入账审批");
        Activity first = screen(intent);
        click(first, R.id.tv_refuse);
        assertTrue(first.isFinishing());

        Activity second = screen(intent);
        click(second, R.id.tv_agree);
        assertEquals("该审批已处理", toast());
        // The refused second decision keeps the screen open, unlike the successful refuse above.
        assertFalse(second.isFinishing());
    }

    @Test
    public void returnGivesTheTaskBackToThePreviousApprover() {
        // Two-step chain admin -> lisi: admin agrees, lisi returns it to admin.
        Intent first = openToDo("资产出账审批");
        // The admin agrees as the first of two approvers, which gives the second approver a task.
        click(screen(first), R.id.tv_agree);

        as("lisi", "654321", "2", "李思");
        // The second approver's progress list shows the first step as agreed.
        Activity lisi = screen(openToDo("资产出账审批"));
        assertTrue(visibleTexts(lisi.findViewById(R.id.rv_progress)).contains("张明(同意)"));
        type(lisi, R.id.et_advice, "附件不全");
        // Return sends the task back with the typed advice as its reason, and the screen closes.
        click(lisi, R.id.tv_return);
        assertTrue(lisi.isFinishing());

        as("admin", "123456", "1", "张明");
        // The admin gets a new to-do for the same process; its task id must differ from the first,
        // so a return creates a fresh task.
        Intent again = openToDo("资产出账审批");
        assertFalse(again.getStringExtra("approvalTaskId").equals(first.getStringExtra("approvalTaskId")));
        List<String> progress = visibleTexts(screen(again).findViewById(R.id.rv_progress));
        assertTrue(progress.toString(), progress.contains("李思(驳回)"));
        assertTrue(progress.contains("附件不全"));
        // The progress shows the return by the second approver, its reason, and the admin's own
        // pending step labelled as the current user.
        assertTrue(progress.contains("我(审批中)"));
    }

    /** Opens the approval tab and taps the row with that title. */
    private static Intent openToDo(String title) {
        // Each call hosts a new tab in a new activity, so the list is loaded for whichever account
        // is signed in at that moment.
        FragmentActivity main = host(new ApprovalFragment());
        return open(main, list(main), title);
    }

    /**
     * The approval tab. MainActivity itself is not started here: its home tab needs the Baidu
     * statistics library, which does not load under Robolectric.
     */
    private static FragmentActivity host(Fragment fragment) {
        // The fragment goes into android.R.id.content, and commitNow attaches it synchronously so
        // its view exists when idle runs its loading.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /** Starts the detail screen the list asked for. */
    @SuppressWarnings("unchecked")
    private static Activity screen(Intent intent) {
        try {
            // The class comes from the intent's component name, so this starts whichever detail
            // screen the row asked for; a class that cannot be found is rethrown unchecked.
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The RecyclerView of the visible tab, laid out. */
    private static RecyclerView list(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Takes the first fragment that is not hidden and whose view contains rv, so with
            // several tabs attached only a shown one is returned.
            if (!f.isHidden() && f.getView() != null && f.getView().findViewById(R.id.rv) != null) {
                return layout(f.getView().findViewById(R.id.rv));
            }
        }
        // Fails the test when no shown fragment holds a list.
        throw new AssertionError("no list shown");
    }

    /** The list of the pager's page index. */
    private static RecyclerView page(MySendActivity activity, int index) {
        ViewPager vp = activity.findViewById(R.id.vp);
        // Makes the page current and lets it load; getFragments is read with the same index, so
        // the pages must have been added in pager order.
        vp.setCurrentItem(index);
        idle();
        Fragment f = activity.getSupportFragmentManager().getFragments().get(index);
        return layout(f.getView().findViewById(R.id.rv));
    }

    private static RecyclerView layout(RecyclerView rv) {
        // Exactly 1080 by 5000, so every row of a short list is bound as a child; rows beyond that
        // height are not children and row cannot find them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static View row(RecyclerView rv, String title) {
        layout(rv);
        // Checks only attached children, the rows the layout above bound, and returns the first
        // whose texts contain the title.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (visibleTexts(child).contains(title)) {
                return child;
            }
        }
        // The failure message lists every text the list shows.
        throw new AssertionError(title + " not in " + visibleTexts(rv));
    }

    /** Taps the row with that title; returns the screen the host started. */
    private static Intent open(Activity host, RecyclerView rv, String title) {
        // performClick and then idle let the row's handler start its screen.
        row(rv, title).performClick();
        idle();
        Intent intent = next(host);
        // Exactly one activity must have been started: the second next returns null once none is
        // left, so a row that starts two screens fails here.
        assertTrue(intent != null);
        assertNull(next(host));
        return intent;
    }
}
