/*
 * Covers the favourites folders: creating, renaming and deleting them, the name checks, and the
 * folder's asset list where an asset can be removed. Rows are driven through the swipe menu of
 * SwipeRecyclerView. Child 0 of that menu is the rename or remove action and child 1 is delete,
 * and each pick is confirmed with the dialog's tv_right. Changes are checked three ways: on screen
 * through visible "name(count)" texts, through toasts, and on the server through getCollection.
 * The folder list and the asset list link by intent. Returning a result from the asset list to the
 * folder screen makes it reload its counts.
 */
package com.elnofen.asset.asset;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.ui.acitivity.mine.CollectionListActivity;
import com.elnofen.asset.ui.acitivity.mine.MyCollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCollectionTest extends AppTest {

    @Before
    public void locationAllowed() {
        // Runs before every test. It grants all location permissions and enables the GPS provider,
        // so location calls from these screens are allowed.
        shadowOf(GFGJApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((LocationManager) GFGJApplication.INSTANCE.getSystemService(GFGJApplication.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Taps item k of the swipe menu on row position (SwipeRecyclerView's right menu). */
    static void swipeMenu(RecyclerView rv, int position, int k) {
        // The menu views belong to the row itself, under the library's swipe_right id, so no real
        // swipe is needed to reach them.
        View row = row(rv, position);
        ViewGroup menu = row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        menu.getChildAt(k).performClick();
        // Idles so that the dialog or request started by the menu item is in place before the
        // caller uses it.
        idle();
    }

    static List<String> rows(MyCollectionActivity a) {
        // Reads every visible text in the list, so checks work on strings such as "重点商铺(1)".
        return visibleTexts(a.findViewById(R.id.rv));
    }

    @Test
    public void createRenameAndDeleteFolders() {
        signIn("admin", "123456");
        MyCollectionActivity a = start(MyCollectionActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        // The signed-in user starts with these two seeded folders.
        assertTrue(rows(a).containsAll(List.of("重点商铺(1)", "待出租(0)")));

        click(a, R.id.iv_add);
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et)).setText("新楼盘");
        // tv_right is the dialog's confirm button.
        add.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("创建成功", toast());
        // The screen sets result code 5 once a folder is created, so whatever opened it can
        // reload.
        assertEquals(5, shadowOf(a).getResultCode());
        assertTrue(rows(a).contains("新楼盘(0)"));

        // The new folder is row 2, after the two seeded folders.
        swipeMenu(rv, 2, 0);
        Dialog rename = ShadowDialog.getLatestDialog();
        // The rename dialog opens already filled with the current name.
        assertEquals("新楼盘", ((TextView) rename.findViewById(R.id.et)).getText().toString());
        ((TextView) rename.findViewById(R.id.et)).setText("招租中");
        rename.findViewById(R.id.tv_right).performClick();
        idle();
        assertTrue(rows(a).contains("招租中(0)"));

        swipeMenu(rv, 2, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("删除成功", toast());
        assertFalse(rows(a).contains("招租中(0)"));
        // Back to two folders on the server once the new one is deleted.
        assertEquals(2, NetworkManager.getInstance().getCollection().toBlocking().first().getSize());
    }

    @Test
    public void anEmptyNameATakenOneOrALongOneIsRefused() {
        signIn("admin", "123456");
        MyCollectionActivity a = start(MyCollectionActivity.class);
        swipeMenu(a.findViewById(R.id.rv), 1, 0);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.et)).setText("");
        // An empty name is refused with a toast.
        rename.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("请输入文件夹名字！", toast());
        ((TextView) rename.findViewById(R.id.et)).setText("重点商铺");
        rename.findViewById(R.id.tv_right).performClick();
        idle();
        // A name already in use is refused, and the dialog stays open so the user can correct it.
        assertEquals("文件夹名称已存在", toast());
        assertTrue(rename.isShowing());
        // Names stop at 10 characters.
        ((TextView) rename.findViewById(R.id.et)).setText("一二三四五六七八九十壹贰");
        // The field cuts the twelve characters down to the first ten.
        assertEquals("一二三四五六七八九十", ((TextView) rename.findViewById(R.id.et)).getText().toString());
    }

    @Test
    public void theAssetsOfAFolderAndRemovingOne() {
        // A second account with its own folders, the first being "财务关注".
        signIn("lisi", "654321");
        MyCollectionActivity folders = start(MyCollectionActivity.class);
        row(folders.findViewById(R.id.rv), 0).performClick();
        idle();
        Intent open = next(folders);
        assertEquals(CollectionListActivity.class.getName(), open.getComponent().getClassName());
        // The folder travels to the list screen as a Serializable "collectionBean" extra.
        assertEquals("财务关注", ((CollectionBean) open.getSerializableExtra("collectionBean")).getLabel());

        CollectionListActivity list = start(CollectionListActivity.class, open);
        Screens.settle();
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(visibleTexts(list.findViewById(R.id.tv_title)).contains("财务关注"));
        assertTrue(visibleTexts(rv).contains("上海市黄浦区西藏中路200号"));

        row(rv, 0).performClick();
        idle();
        Intent detail = next(list);
        assertEquals(AssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The asset travels to the detail screen as a Parcelable "assetData" extra.
        assertEquals("ZC0002", ((AssetList.RecordsBean) detail.getParcelableExtra("assetData")).getCode());

        // In the folder's asset list, swipe item 0 removes the asset from the folder after a
        // confirm.
        swipeMenu(rv, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("确认取消收藏？"));
        confirm.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("取消成功", toast());
        // The first folder's count on the server drops to 0.
        assertEquals(0, NetworkManager.getInstance().getCollection().toBlocking().first().getList().get(0).getNumber());
        // Back on the folders, the list reloads with the new count.
        shadowOf(folders).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        // The row now reads "财务关注(0)".
        assertTrue(rows(folders).contains("财务关注(0)"));
    }
}
