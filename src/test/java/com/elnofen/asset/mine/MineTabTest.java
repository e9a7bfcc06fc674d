/*
 * Exercises the main screen's mine tab: changing the avatar through the camera and crop steps, and
 * the message list with its unread badge. mineTab signs in as admin, sets the profile built by
 * profile as the loaded user, starts MainActivity and clicks the mine tab; both tests begin from
 * it. Activity results are fed back by hand with receiveResult, which is how the camera, the crop
 * and the return from the message list reach the main screen. profile and laidOut are also used by
 * SettingTest.
 */
package com.elnofen.asset.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.MsgBean;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.mine.MsgListActivity;
import com.elnofen.asset.ui.acitivity.work.PublicActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile avatar, my messages and the unread badge. */
public class MineTabTest extends AppTest {

    /** The profile the mine tab loads for the account (getBaseInfo). */
    static BaseUser profile(String account) {
        // Only these six fields of the server's user record are copied; a field the record lacks
        // is added as JSON null and comes out as null in BaseUser.
        JsonObject user = server.store().user("username", account);
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"userId", "username", "nickname", "deptName", "avatar", "openid"}) {
            profile.add(field, user.get(field));
        }
        return new Gson().fromJson(profile, BaseUser.class);
    }

    /** Signs in as admin and opens the main screen's mine tab. */
    private MainActivity mineTab() {
        signIn("admin", "123456");
        // The user the mine tab keeps once its profile has loaded.
        GFGJApplication.INSTANCE.setUser(profile("admin"));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_mine);
        return main;
    }

    @Test
    public void newAvatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        MainActivity main = mineTab();
        // Camera and storage permissions are granted up front, so the avatar flow goes straight to
        // starting the camera.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.iv_cover);
        Dialog choose = ShadowDialog.getLatestDialog();
        ((ViewGroup) choose.findViewById(R.id.ll_items)).getChildAt(0).performClick();
        // The first entry of the chooser dialog is expected to be the camera, as the
        // ACTION_IMAGE_CAPTURE check on the next intent shows.
        idle();

        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test plays the camera: it writes the photo to the content URI the app passed as
        // EXTRA_OUTPUT, so the bytes uploaded later can be compared with these.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        // Seven bytes framed by the JPEG start and end markers; only the bytes are compared, so
        // the data need not decode as an image.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        try (OutputStream out = main.getContentResolver().openOutputStream(photo)) {
            out.write(jpeg);
        }
        // The camera result carries no data intent, because the photo already sits at
        // EXTRA_OUTPUT.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();

        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, crop.getAction());
        // The crop request is wrapped in a chooser, so its own action is read from EXTRA_INTENT.
        assertEquals("com.android.camera.action.CROP", ((Intent) crop.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload completes asynchronously, so the looper runs until the admin record's avatar
        // is set, rather than for a fixed time.
        idleUntil(() -> !server.store().user("username", "admin").get("avatar").getAsString().isEmpty());

        String avatar = server.store().user("username", "admin").get("avatar").getAsString();
        // The key must have the avatar/t1/ prefix and a .jpg suffix. Because the crop returned no
        // data, the stored object must equal the photo written above, byte for byte.
        assertTrue(avatar, avatar.startsWith("avatar/t1/") && avatar.endsWith(".jpg"));
        assertArrayEquals(jpeg, readObject(avatar));
    }

    @Test
    public void readingMessagesClearsTheBadge() {
        MainActivity main = mineTab();
        Intent toList = openMessages(main);
        MsgListActivity list = start(MsgListActivity.class, toList);
        // One second of looper time lets the message list finish loading before its rows are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The list is laid out first, because a RecyclerView creates no rows until it has been
        // measured and laid out.
        assertTrue(visibleTexts(laidOut(list.findViewById(R.id.rv))).containsAll(Arrays.asList("维修申请已通过", "巡检任务提醒", "合同即将到期")));
        openRow(list, 0);
        Intent detail = next(list);
        assertEquals(PublicActivity.class.getName(), detail.getComponent().getClassName());
        // The row's message reaches the detail page as the serializable extra msg, and the first
        // row is expected to be m1.
        assertEquals("m1", ((MsgBean.RecordsBean) detail.getSerializableExtra("msg")).getId());
        PublicActivity page = start(PublicActivity.class, detail);
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("您提交的3号楼屋面维修申请已审批通过。"));

        // Back on the mine tab the badge is asked for again: one message is still unread.
        shadowOf(main).receiveResult(toList, Activity.RESULT_CANCELED, null);
        idle();
        // icon_email_red is the badge while an unread message remains. After row 1 is opened
        // below, it becomes icon_email_null.
        assertEquals(R.mipmap.icon_email_red, badge(main));

        toList = openMessages(main);
        list = start(MsgListActivity.class, toList);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Opening row 1 alone, without starting its detail page, is enough to clear the last
        // unread message.
        openRow(list, 1);
        shadowOf(main).receiveResult(toList, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(R.mipmap.icon_email_null, badge(main));
    }

    private static Intent openMessages(MainActivity main) {
        click(main, R.id.iv_email);
        Intent toList = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MsgListActivity.class.getName(), toList.getComponent().getClassName());
        return toList;
    }

    /** The list laid out as on a screen, so its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // The width is exactly 1080 px and the height at most 4000 px, then the list is laid out
        // at its measured height. Rows outside that area get no view holder, and
        // findViewHolderForAdapterPosition returns null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static void openRow(MsgListActivity list, int position) {
        // A position that was not laid out gives a null view holder here.
        laidOut(list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static int badge(MainActivity main) {
        // The badge is identified by the resource id its drawable was created from, which
        // Robolectric's drawable shadow records.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_email)).getDrawable()).getCreatedFromResId();
    }

    private static byte[] readObject(String key) throws Exception {
        // Objects the server stored are fetched by key under its /asset/ path.
        return new java.net.URL(server.baseUrl() + "/asset/" + key).openStream().readAllBytes();
    }
}
