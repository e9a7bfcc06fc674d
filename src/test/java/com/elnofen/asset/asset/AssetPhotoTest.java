/*
 * Drives the asset-photo flow under Robolectric: the two-tab list of assets without and with
 * photos, the photo screen ChoosePhotoActivity, its camera-or-album dialog, and the full-screen
 * viewer. Tests sign in, open the list through open with a typeAsset extra, and follow the started
 * Intents to the photo screen. The album, camera and viewer screens are answered by feeding result
 * Intents back through the activity shadow. After a commit, each test checks the images stored on
 * the server through NetworkManager. One test downloads the uploaded bytes again through the URL
 * from getOssUrl.
 */
package com.elnofen.asset.asset;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetPhotoNewActivity;
import com.elnofen.asset.ui.acitivity.publicpage.ChoosePhotoActivity;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssetPhotoTest extends AppTest {

    @Before
    public void cameraAllowed() {
        // Granted on the application shadow before any screen starts, so the camera and album
        // paths run with these permissions already held.
        shadowOf(GFGJApplication.INSTANCE).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static AssetPhotoNewActivity open(int typeAsset) {
        Intent intent = new Intent(GFGJApplication.INSTANCE, AssetPhotoNewActivity.class);
        intent.putExtra("typeAsset", typeAsset);
        AssetPhotoNewActivity a = start(AssetPhotoNewActivity.class, intent);
        Screens.settle();
        return a;
    }

    /** Assets (type 0) without photos (status 2) or with them (4), as the server counts them. */
    static com.elnofen.asset.entity.AssetList assets(int status) {
        // Blocks on the first emission of page 1, size 10, for type 0 and returns its data. Tests
        // read getTotal from it, not the number of rows on the page.
        return NetworkManager.getInstance().getAssetList(null, null, 1, 10, "121.47", "31.23", status, 0).toBlocking().first().data;
    }

    static Fragment page(AssetPhotoNewActivity a, int index) {
        // Tab pages are looked up in the fragment manager by position: 0 is the without-photo page
        // and 1 the with-photo page.
        return a.getSupportFragmentManager().getFragments().get(index);
    }

    /** A photo in the gallery, as the album picker hands it back. */
    static Intent picked(byte[] bytes) throws Exception {
        // The bytes are really written to the app's external files directory, because the upload
        // later reads the file from this absolute path and the test compares the stored bytes.
        File file = new File(GFGJApplication.INSTANCE.getExternalFilesDir(null), "front.jpg");
        Files.write(file.toPath(), bytes);
        ArrayList<ImageFile> files = new ArrayList<>();
        // The ImageFile carries the file name, the absolute path and the byte length; the image
        // stored on the server later has the file name front.jpg.
        files.add(new ImageFile(1, "front.jpg", file.getAbsolutePath(), bytes.length, 0));
        // The list goes under the picker's RESULT_PICK_IMAGE key, the same key the photo screen
        // uses to read the album's result.
        return new Intent().putParcelableArrayListExtra(ImagePickActivity.RESULT_PICK_IMAGE, files);
    }

    @Test
    public void photographAnAssetAndItIsListed() throws Exception {
        signIn("admin", "123456");
        // The counts are read from the server first, because the tab titles and the final check
        // are both stated relative to them.
        int without = assets(2).getTotal();
        int with = assets(4).getTotal();
        AssetPhotoNewActivity a = open(0);
        assertTrue(visibleTexts(a.findViewById(R.id.tab_title)).containsAll(List.of("未拍照(" + without + ")", "已拍照(" + with + ")")));
        RecyclerView rv = page(a, 0).getView().findViewById(R.id.rv);
        row(rv, 0).performClick();
        idle();
        Intent choose = next(a);
        assertEquals(ChoosePhotoActivity.class.getName(), choose.getComponent().getClassName());
        long assetId = choose.getLongExtra("assetId", 0);
        // The menu code travels with the asset id, and stored images are later fetched under the
        // same code and id.
        assertEquals("0001_02_01", choose.getStringExtra("menuCode"));

        ChoosePhotoActivity photos = start(ChoosePhotoActivity.class, choose);
        RecyclerView grid = photos.findViewById(R.id.rv);
        // The asset has no photos yet, so row 0 is the add cell.
        row(grid, 0).performClick();
        // Clicking the add cell opens a dialog with a camera item and an album item. Child 1 of
        // its item list is the album, which starts the image picker.
        Dialog how = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(how.getWindow().getDecorView()).containsAll(List.of("拍照", "从相册选择")));
        ((ViewGroup) how.findViewById(R.id.ll_items)).getChildAt(1).performClick();
        idle();
        Intent album = next(photos);
        assertEquals(ImagePickActivity.class.getName(), album.getComponent().getClassName());
        // These exact bytes are compared with what is downloaded from storage at the end.
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3, 4, (byte) 0xff, (byte) 0xd9};
        shadowOf(photos).receiveResult(album, Activity.RESULT_OK, picked(jpeg));
        // One picked photo plus the add cell.
        assertEquals(2, grid.getAdapter().getItemCount());

        Screens.tap(photos.findViewById(R.id.tv_sure));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Submitting opens a confirm dialog whose tv_right button starts the upload. The test
        // idles until the screen finishes, instead of waiting for a fixed time.
        idleUntil(photos::isFinishing);
        Screens.settle();
        assertEquals("提交成功", AssetDetailTest.tip());
        assertTrue(photos.isFinishing());
        // Code 5 is later handed back to the list screen, which then reloads its tabs.
        assertEquals(5, shadowOf(photos).getResultCode());

        List<images> stored = NetworkManager.getInstance().getAssetImage("0001_02_01", assetId + "").toBlocking().first().getList();
        assertEquals(1, stored.size());
        assertEquals("front.jpg", stored.get(0).getFileName());
        // getOssUrl turns the stored file path into a URL. Reading that URL back shows that the
        // picked file's bytes reached storage, not just an image record.
        String url = NetworkManager.getInstance().getOssUrl(stored.get(0).getFilePath(), null).toBlocking().first().data;
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }

        // The lists reload: the asset now has a photo.
        shadowOf(a).receiveResult(choose, 5, shadowOf(photos).getResultIntent());
        Screens.settle();
        // The asset moves from one tab to the other, so each count changes by one.
        assertTrue(visibleTexts(a.findViewById(R.id.tab_title)).containsAll(List.of("未拍照(" + (without - 1) + ")", "已拍照(" + (with + 1) + ")")));
    }

    @Test
    public void batchUploadForRentUnitsNeedsATickedOne() throws Exception {
        signIn("admin", "123456");
        AssetPhotoNewActivity a = open(1);
        Fragment noPhoto = page(a, 0);
        // Batch mode, then select-all through cb_num. The sure button then opens the photo screen
        // for every ticked rent unit at once.
        noPhoto.getView().findViewById(R.id.sw_plenty).performClick();
        noPhoto.getView().findViewById(R.id.cb_num).performClick();
        idle();
        noPhoto.getView().findViewById(R.id.btn_sure).performClick();
        idle();
        Intent choose = next(a);
        assertEquals(1, choose.getIntExtra("typeAsset", 0));
        // Both rent units on the page travel together in assetListData.
        assertEquals(2, choose.getParcelableArrayListExtra("assetListData").size());

        ChoosePhotoActivity photos = start(ChoosePhotoActivity.class, choose);
        row(photos.findViewById(R.id.rv), 0).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(1).performClick();
        idle();
        // next(photos) is the album Intent started by the dialog, answered at once with a
        // three-byte picked file.
        shadowOf(photos).receiveResult(next(photos), Activity.RESULT_OK, picked(new byte[]{1, 2, 3}));
        Screens.tap(photos.findViewById(R.id.tv_sure));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idleUntil(photos::isFinishing);
        Screens.settle();
        assertEquals("提交成功", AssetDetailTest.tip());
        // One upload is stored once under each ticked unit, with menu code 0001_03_01 instead of
        // the 0001_02_01 used for type-0 assets.
        for (String unit : new String[]{"201", "202"}) {
            assertEquals(1, NetworkManager.getInstance().getAssetImage("0001_03_01", unit).toBlocking().first().getSize());
        }

        // Pulling to refresh drops the ticks but leaves the button on: it only says to pick one.
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) noPhoto.getView().findViewById(R.id.rl)).autoRefresh();
        Screens.settle();
        noPhoto.getView().findViewById(R.id.btn_sure).performClick();
        idle();
        // The refresh cleared the ticks, so the button only shows a toast and starts no screen.
        assertEquals("请先选择资产", toast());
        assertNull(next(a));
    }

    @Test
    public void selectAllAfterTheOnlyTickIsTakenBack() {
        signIn("admin", "123456");
        Fragment withPhoto = page(open(0), 1);
        withPhoto.getView().findViewById(R.id.sw_plenty).performClick();
        RecyclerView rv = withPhoto.getView().findViewById(R.id.rv);
        assertTrue(rv.getAdapter().getItemCount() > 1);
        // Ticking and then unticking row 0 leaves zero ticks before select-all is pressed.
        row(rv, 0).performClick();
        row(rv, 0).performClick();
        withPhoto.getView().findViewById(R.id.cb_num).performClick();
        idle();
        // The label counts every loaded row after select-all, and the sure button stays enabled.
        assertEquals("已选" + rv.getAdapter().getItemCount() + "项资产", ((TextView) withPhoto.getView().findViewById(R.id.cb_num)).getText().toString());
        assertTrue(withPhoto.getView().findViewById(R.id.btn_sure).isEnabled());
    }

    @Test
    public void aPhotoFromTheCamera() throws Exception {
        signIn("admin", "123456");
        // As the asset detail's camera button opens it.
        Intent intent = new Intent(GFGJApplication.INSTANCE, ChoosePhotoActivity.class);
        // Sent as a long, matching the getLongExtra read on the Intent that the list screen
        // builds.
        intent.putExtra("assetId", 103L);
        intent.putExtra("menuCode", "0001_02_01");
        ChoosePhotoActivity photos = start(ChoosePhotoActivity.class, intent);
        RecyclerView grid = photos.findViewById(R.id.rv);
        // The number of images already stored tells which grid position holds the add cell.
        int before = NetworkManager.getInstance().getAssetImage("0001_02_01", "103").toBlocking().first().getSize();
        // The add cell comes after the photos already there.
        row(grid, before).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(0).performClick();
        // Child 0 of the dialog's item list is the camera choice, which starts an image-capture
        // Intent.
        idle();
        Intent camera = next(photos);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The camera app writes through the content URI it is handed.
        assertEquals("content", output.getScheme());
        try (OutputStream out = photos.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{9, 8, 7});
        }
        // The data Intent is null, so the photo screen can only find the picture through the URI
        // it put in EXTRA_OUTPUT.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.tap(photos.findViewById(R.id.tv_sure));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idleUntil(photos::isFinishing);
        Screens.settle();
        List<images> stored = NetworkManager.getInstance().getAssetImage("0001_02_01", "103").toBlocking().first().getList();
        assertEquals(before + 1, stored.size());
        // The new image is added after the existing ones and is named after the URI's last path
        // segment.
        assertEquals(output.getLastPathSegment(), stored.get(before).getFileName());
    }

    @Test
    public void aPhotoRemovedInTheViewerIsDeletedOnCommit() {
        signIn("admin", "123456");
        Intent intent = new Intent(GFGJApplication.INSTANCE, ChoosePhotoActivity.class);
        // Asset 101 starts with two stored photos.
        intent.putExtra("assetId", 101L);
        intent.putExtra("menuCode", "0001_02_01");
        ChoosePhotoActivity photos = start(ChoosePhotoActivity.class, intent);
        RecyclerView grid = photos.findViewById(R.id.rv);
        // Two photos and the add cell.
        assertEquals(3, grid.getAdapter().getItemCount());
        // A photo cell, unlike the add cell, opens the full-screen viewer in edit mode.
        row(grid, 0).performClick();
        Intent viewer = next(photos);
        assertTrue(viewer.getBooleanExtra("isEdit", false));

        ShowImageActivityDriver.deleteShown(viewer);
        // Result code 4 with the viewer's result Intent removes the image from the grid, leaving
        // one photo and the add cell.
        shadowOf(photos).receiveResult(viewer, 4, ShowImageActivityDriver.result);
        assertEquals(2, grid.getAdapter().getItemCount());
        Screens.tap(photos.findViewById(R.id.tv_sure));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Screens.settle();
        List<images> left = NetworkManager.getInstance().getAssetImage("0001_02_01", "101").toBlocking().first().getList();
        // After the commit, only the photo that was not removed is left on the server.
        assertEquals(1, left.size());
        assertEquals("inside.jpg", left.get(0).getFileName());
    }

    /** Deletes the photo shown first in the full-screen viewer, as a user does there. */
    static final class ShowImageActivityDriver {
        /**
         * Static state shared between deleteShown, which sets it, and the caller, which reads it
         * right after; each call replaces the previous value.
         */
        static Intent result;

        static void deleteShown(Intent viewer) {
            // Started from the Intent the photo screen built, so the viewer opens on the same
            // images in edit mode.
            com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity show =
                    start(com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity.class, Screens.parcelled(viewer));
            click(show, R.id.iv_delete);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            idle();
            // Read only after confirming the dialog and idling, so that the viewer has already set
            // its result.
            result = Screens.parcelled(shadowOf(show).getResultIntent());
        }
    }
}
