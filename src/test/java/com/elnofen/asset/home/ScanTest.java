/*
 * Covers the home tab's scanner and the upload screen a scanned code leads to. scanner() grants
 * camera and storage permissions, signs in and follows the scan icon to a started ScanNewActivity;
 * tests then feed decoded text straight into onResultCallback. uploadCode builds the JSON a
 * file-upload code carries, with tenant and expiry varied per case. The last test picks two
 * temporary files as images, submits them, and checks the record and stored object on the server.
 */
package com.elnofen.asset.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.ui.acitivity.home.ScanNewActivity;
import com.elnofen.asset.ui.acitivity.publicpage.UpLoadFileActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a code from the home tab, uploading files to the record a scanned code names. */
public class ScanTest extends HomeAppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Signed in, from the home tab's scan icon to the scanner. */
    private ScanNewActivity scanner() {
        // Permissions are granted before the main screen starts, so the scan icon opens the
        // scanner directly.
        allow(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = mainScreen("admin", "123456");
        click(main, R.id.iv_scan);
        Intent intent = next(main);
        assertEquals(ScanNewActivity.class.getName(), className(intent));
        return start(ScanNewActivity.class, intent);
    }

    /** The text a PC session shows as a code for uploading files to one record. */
    private static String uploadCode(String tenantId, long expirationTime) {
        // The content is nested as a JSON string inside the outer object, not as an object,
        // holding tenant, menu code and relation id 7.
        JsonObject content = new JsonObject();
        content.addProperty("tenantId", tenantId);
        content.addProperty("menuCode", "0001_02_01");
        content.addProperty("relationId", 7);
        JsonObject code = new JsonObject();
        code.addProperty("source", "file_upload");
        // expirationTime is in milliseconds; the tests pass now plus 60000, now minus 1000, or 0.
        code.addProperty("expirationTime", expirationTime);
        code.addProperty("content", content.toString());
        return code.toString();
    }

    @Test
    public void assetLinkOpensTheAssetAndUploadCodeOpensTheUpload() {
        ScanNewActivity scan = scanner();
        // An asset link with assetId=42 opens AssetDetailActivity with 42 as a long extra and
        // finishes the scanner.
        scan.onResultCallback("http://gateway.example/assetDetail/index.html?assetId=42");
        Intent asset = next(scan);
        assertEquals(AssetDetailActivity.class.getName(), className(asset));
        assertEquals(42L, asset.getLongExtra("assetId", 0));
        assertTrue(scan.isFinishing());

        // A new scanner is needed because the first one finished.
        scan = scanner();
        String code = uploadCode("t1", System.currentTimeMillis() + 60000);
        scan.onResultCallback(code);
        Intent upload = next(scan);
        assertEquals(UpLoadFileActivity.class.getName(), className(upload));
        // The upload screen gets the whole scanned text unchanged under "scanMsg".
        assertEquals(code, upload.getStringExtra("scanMsg"));
    }

    @Test
    public void unusableCodesShowWhyAndRescanResumes() {
        ScanNewActivity scan = scanner();
        assertEquals(View.GONE, scan.findViewById(R.id.rl_rescan).getVisibility());
        // Each case pairs decoded text with the warning expected: plain text or a link without
        // assetId get qr_toast, an expired code gets qr_data_out, and a t2 code with
        // expirationTime 0 gets wrong_tenant_id.
        String[][] cases = {
                {"hello", scan.getString(R.string.qr_toast)},
                {"http://gateway.example/assetDetail/index.html", scan.getString(R.string.qr_toast)},
                {uploadCode("t1", System.currentTimeMillis() - 1000), scan.getString(R.string.qr_data_out)},
                {uploadCode("t2", 0), scan.getString(R.string.wrong_tenant_id)}};
        for (String[] c : cases) {
            scan.onResultCallback(c[0]);
            assertEquals(c[1], ((TextView) scan.findViewById(R.id.tv_warn)).getText().toString());
            assertEquals(View.VISIBLE, scan.findViewById(R.id.rl_rescan).getVisibility());
            assertEquals(View.GONE, scan.findViewById(R.id.tv_tips).getVisibility());
            assertNull(next(scan));
            // Rescanning hides the warning and shows the tips again, so every case starts from the
            // same state.
            click(scan, R.id.tv_re_scan);
            assertEquals(View.GONE, scan.findViewById(R.id.rl_rescan).getVisibility());
            assertEquals(View.VISIBLE, scan.findViewById(R.id.tv_tips).getVisibility());
        }
        // After the last rescan the capture helper is decoding again.
        assertTrue(scan.getCaptureHelper().isDecoding());
    }

    @Test
    public void chosenImagesAreUploadedToTheScannedRecord() throws Exception {
        signIn("admin", "123456");
        // The upload screen is started directly with a t1 code; sign-in is still needed for the
        // upload.
        Intent intent = new Intent(GFGJApplication.INSTANCE, UpLoadFileActivity.class).putExtra("scanMsg", uploadCode("t1", 0));
        UpLoadFileActivity upload = start(UpLoadFileActivity.class, intent);
        // Confirming with no picture chosen shows the no_pic toast.
        click(upload, R.id.tv_sure);
        assertEquals(upload.getString(R.string.no_pic), toast());

        RecyclerView grid = upload.findViewById(R.id.rv);
        // Row 0 of the grid opens the image picker.
        clickRow(grid, 0);
        Intent pick = next(upload);
        assertEquals(ImagePickActivity.class.getName(), className(pick));
        ArrayList<ImageFile> chosen = new ArrayList<>();
        for (String name : new String[]{"front.jpg", "back.jpg"}) {
            File file = folder.newFile(name);
            Files.write(file.toPath(), ("image " + name).getBytes());
            // Each file gets an id that counts up from 1, its name and path, and its real length.
            chosen.add(new ImageFile(chosen.size() + 1, name, file.getAbsolutePath(), file.length(), 0));
        }
        // The picker's result is handed back under "ResultPickImage", paired with the intent the
        // screen started.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", chosen));
        idle();
        // Three items: the two pictures plus the row that opens the picker.
        assertEquals(3, grid.getAdapter().getItemCount());

        List<JsonObject> uploads = server.store().area("home.uploads", null);
        // The count before the submit lets the check find exactly the record this submit added.
        int before = uploads.size();
        click(upload, R.id.tv_sure);
        // The screen finishes only after the upload completes, so the test idles until it does.
        idleUntil(upload::isFinishing);
        assertTrue(upload.isFinishing());
        assertEquals(before + 1, uploads.size());
        JsonObject record = uploads.get(before);
        assertEquals("t1", record.get("tenantId").getAsString());
        assertEquals("7", record.get("relationId").getAsString());
        JsonObject file = record.getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("0001_02_01", file.get("menuCode").getAsString());
        JsonArray resources = file.getAsJsonArray("resources");
        assertEquals(2, resources.size());
        // Each path is the key of the object the OSS client stored on the server.
        String key = resources.get(0).getAsJsonObject().get("filePath").getAsString();
        // The stored key has the form "file/t1/….jpg", and fetching it returns the bytes written
        // for front.jpg.
        assertTrue(key, key.startsWith("file/t1/") && key.endsWith(".jpg"));
        assertEquals("image front.jpg", new String(new java.net.URL(server.baseUrl() + "/asset/" + key).openStream().readAllBytes()));
    }
}
