/*
 * Checks that screens built from fragment pages show the same data after the activity is
 * recreated, as on rotation. Each test signs in and builds its screen through recreated. That
 * method starts the screen, runs its delayed work, recreates it and runs the delayed work again.
 * The test then picks a page by fragment type and position with page, and asserts on the texts
 * that page shows once its RecyclerViews are laid out. The expected texts are records served by
 * the in-process server that AppTest starts, for the fixed user set before each test.
 */
package com.elnofen.asset;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyListActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationNewActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetPhotoNewActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudDetailActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudInspectActivity;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.report.ReportListActivity;
import com.elnofen.asset.ui.acitivity.work.MySendActivity;
import com.elnofen.asset.ui.fragment.AssetBasicFragment;
import com.elnofen.asset.ui.fragment.AssetLocationFragment;
import com.elnofen.asset.ui.fragment.AssetMsgFragment;
import com.elnofen.asset.ui.fragment.AssetPhotoFragment;
import com.elnofen.asset.ui.fragment.BudDailyListFragment;
import com.elnofen.asset.ui.fragment.BudDetailFragment;
import com.elnofen.asset.ui.fragment.BudInspectEditFragment;
import com.elnofen.asset.ui.fragment.FixApplyFragment;
import com.elnofen.asset.ui.fragment.MediaFragment;
import com.elnofen.asset.ui.fragment.ReportFragment;
import com.elnofen.asset.ui.fragment.TaskListFragment;
import com.elnofen.asset.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens whose pages are fragments, rebuilt by the system as on rotation: the pages it restores
 * (listed first by the fragment manager) load the same data as before.
 */
public class RecreateTest extends AppTest {

    @Before
    public void signInAdmin() {
        // Grants location, camera and storage permissions up front, so any runtime check for them
        // made while these screens start succeeds instead of requesting them.
        shadowOf(GFGJApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // signIn stores the token and loads a user from the server; the next line replaces that
        // user with a fixed one that also carries a tenantId, so every test here sees the same
        // userId, username and tenantId.
        signIn("admin", "123456");
        GFGJApplication.INSTANCE.setUser(GsonUtil.getGson().fromJson(
                "{\"userId\":\"1\",\"nickname\":\"张明\",\"username\":\"admin\",\"tenantId\":\"t1\"}", BaseUser.class));
    }

    /** Starts the screen, has the system rebuild it, and gives the rebuilt one. */
    private static <T extends FragmentActivity> T recreated(Intent intent, Class<T> type) {
        // setup drives the activity through create, start, resume and visible, so its fragment
        // pages are attached before the rebuild.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs the first instance's delayed work before the rebuild; the second settle does the
        // same for the recreated instance, whose pages load again.
        settle();
        // recreate saves instance state, destroys the activity and builds a new one from that
        // state; controller.get then returns the new instance, not the first.
        controller.recreate();
        settle();
        return controller.get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(GFGJApplication.INSTANCE, type);
    }

    /** Runs what the screens post with a delay (refresh animations, location fixes). */
    private static void settle() {
        // Idles the main looper across three seconds of virtual time, which also runs tasks posted
        // with delays up to that long; anything posted further out stays queued.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /**
     * The index-th fragment of a kind the screen holds: after a rebuild, the pages the system
     * restored come first, then any the pager's adapter built anew.
     */
    private static <F extends Fragment> F page(FragmentActivity activity, Class<F> type, int index) {
        // Keeps the fragment manager's order, so index 0 of a type is the first fragment of that
        // type it lists, e.g. the first of two pager tabs that share one fragment class.
        List<F> pages = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                pages.add(type.cast(f));
            }
        }
        // With fewer fragments of the type than index + 1, this throws IndexOutOfBoundsException
        // and the test fails at the lookup.
        return pages.get(index);
    }

    /** The texts a page shows, its lists laid out. */
    private static List<String> texts(Fragment page) {
        // Lays out first: a RecyclerView that was never measured has no bound rows, so their texts
        // would be missing from visibleTexts.
        layOut(page.getView());
        return visibleTexts(page.getView());
    }

    private static void layOut(View view) {
        // A RecyclerView is measured 1080 wide and at most 4000 tall so it binds its rows; its
        // children are not walked here, since its own layout places them.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOut(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void assertShows(Fragment page, String... shown) {
        List<String> texts = texts(page);
        // Passes when every expected text appears anywhere among the page's texts, in any order;
        // the message is the whole list, so a failure shows what the page did show.
        assertTrue(texts.toString(), texts.containsAll(List.of(shown)));
    }

    @Test
    public void assetDetailTabsKeepTheirAsset() {
        // Fetches asset 101 with a coordinate pair and passes the result as the assetData extra;
        // after the rebuild both the message page and the basic-info page must still show its
        // fields.
        AssetDetailActivity a = recreated(intent(AssetDetailActivity.class).putExtra("assetData",
                NetworkManager.getInstance().getSingleAsset(101, "121.473701", "31.230416").toBlocking().first().data),
                AssetDetailActivity.class);
        assertShows(page(a, AssetMsgFragment.class, 0), "南京东路商铺", "ZC0001");
        assertShows(page(a, AssetBasicFragment.class, 0), "沪房地黄字(1998)第001号");
    }

    @Test
    public void theImageViewerKeepsItsImages() throws Exception {
        // Writes a real 40x30 PNG into app storage so the third image is a local file, while the
        // first two are relative paths.
        File photo = new File(GFGJApplication.INSTANCE.getExternalFilesDir(null), "c.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<images> list = new ArrayList<>();
        list.add(new images("asset/t1/a.jpg", "a.jpg"));
        list.add(new images("asset/t1/b.jpg", "b.jpg"));
        list.add(new images(photo.getAbsolutePath(), "c.png"));
        // Opens at position 1; after the rebuild the pager must still hold all 3 images and still
        // be on that item.
        ShowImageActivity a = recreated(intent(ShowImageActivity.class).putParcelableArrayListExtra("images", list)
                .putExtra("position", 1), ShowImageActivity.class);
        ViewPager vp = a.findViewById(R.id.vp);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        // The stored photo shows fitted to its page, not as the 32px placeholder.
        ImageView iv = page(a, MediaFragment.class, 2).getView().findViewById(R.id.iv);
        // Polls at most 200 times, sleeping 20 ms and idling 20 ms each round, about four seconds;
        // if the image never loads the loop ends silently and the assertion below fails.
        idleUntil(() -> iv.getDrawable() != null && iv.getDrawable().getIntrinsicWidth() > 32);
        // The bitmap is 40 pixels wide, so a drawable as wide as the laid-out view shows it was
        // scaled to the page.
        assertEquals(iv.getWidth(), iv.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void batchPhotoTabsKeepTheirLists() {
        // typeAsset 0 picks the listing; the two AssetPhotoFragment pages must each keep their own
        // asset codes, so pages rebuilt with the same arguments fail one of the two checks.
        AssetPhotoNewActivity a = recreated(intent(AssetPhotoNewActivity.class).putExtra("typeAsset", 0),
                AssetPhotoNewActivity.class);
        assertShows(page(a, AssetPhotoFragment.class, 0), "资产编号：ZC0003", "资产编号：ZC0004");
        assertShows(page(a, AssetPhotoFragment.class, 1), "资产编号：ZC0001", "资产编号：ZC0002");
    }

    @Test
    public void batchLocationTabsKeepTheirLists() {
        // Same check with typeAsset 1: each location page keeps its own management code after the
        // rebuild.
        AssetLocationNewActivity a = recreated(intent(AssetLocationNewActivity.class).putExtra("typeAsset", 1),
                AssetLocationNewActivity.class);
        assertShows(page(a, AssetLocationFragment.class, 0), "管理编号：DY0002");
        assertShows(page(a, AssetLocationFragment.class, 1), "管理编号：DY0001");
    }

    @Test
    public void dangerDetailKeepsItsDangerAndLogs() {
        // Adds a note to danger 1002 through the API and blocks until it is stored, so the log
        // page has an entry to show after the rebuild.
        NetworkManager.getInstance().addNote(RequestBody.create(MediaType.parse("application/json"),
                "{\"dangerId\":1002,\"remark\":\"已联系电工\",\"inspectUser\":\"1\"}")).toBlocking().first();
        // The danger detail is fetched after the note and passed as budData; one page shows the
        // danger's fields and the other its log.
        BudDetailActivity a = recreated(intent(BudDetailActivity.class).putExtra("budData",
                NetworkManager.getInstance().getBudDetail(1002).toBlocking().first().data), BudDetailActivity.class);
        assertShows(page(a, BudDetailFragment.class, 0), "YH202611200002", "厨房电线老化且有私拉电线");
        assertShows(page(a, BudDailyListFragment.class, 0), "已联系电工");
    }

    @Test
    public void dangerStatusTabsKeepTheirStatus() {
        // Three pages share one fragment type; each asserted code belongs to one page, so pages
        // restored in a different order fail a check.
        BudInspectActivity a = recreated(intent(BudInspectActivity.class), BudInspectActivity.class);
        assertShows(page(a, BudInspectEditFragment.class, 0), "(YH202612050003)", "(YH202612010001)");
        assertShows(page(a, BudInspectEditFragment.class, 1), "(YH202611200002)");
        assertShows(page(a, BudInspectEditFragment.class, 2), "(YH202610080004)");
    }

    @Test
    public void repairTabsKeepTheirStatus() {
        // Two repair pages of one fragment type, each keeping its own order numbers after the
        // rebuild.
        FixApplyListActivity a = recreated(intent(FixApplyListActivity.class), FixApplyListActivity.class);
        assertShows(page(a, FixApplyFragment.class, 0), "维修单 WX202611200002", "维修单 WX202611050001");
        assertShows(page(a, FixApplyFragment.class, 1), "维修单 WX202610080003");
    }

    @Test
    public void reportTabsKeepTheirPeriod() {
        // Three report pages of one fragment type, told apart by the title each shows: daily,
        // weekly and monthly.
        ReportListActivity a = recreated(intent(ReportListActivity.class), ReportListActivity.class);
        assertShows(page(a, ReportFragment.class, 0), "资产日报");
        assertShows(page(a, ReportFragment.class, 1), "资产周报");
        assertShows(page(a, ReportFragment.class, 2), "资产月报");
    }

    @Test
    public void launchedApprovalTabsKeepTheirLists() {
        // Page 0 holds an in-progress approval together with its withdraw action; page 1 holds a
        // finished one.
        MySendActivity a = recreated(intent(MySendActivity.class), MySendActivity.class);
        assertShows(page(a, TaskListFragment.class, 0), "暂停招租审批", "撤销");
        assertShows(page(a, TaskListFragment.class, 1), "资产入账审批");
    }
}
