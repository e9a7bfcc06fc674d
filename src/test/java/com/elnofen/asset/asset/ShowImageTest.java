/*
 * Tests the full-screen viewer: deleting in edit mode, the result it returns, closing after the
 * last delete, having no delete while only viewing, and video playback.
 */
package com.elnofen.asset.asset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.publicpage.VideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowImageTest extends AppTest {

    /**
     * Builds the viewer's intent. Each file name is the text after the last '/', so
     * "asset/t1/a.jpg" gives "a.jpg" and a path with no slash stays whole. It opens on position 1.
     */
    static Intent photos(boolean edit, String... paths) {
        ArrayList<images> list = new ArrayList<>();
        for (String p : paths) {
            list.add(new images(p, p.substring(p.lastIndexOf('/') + 1)));
        }
        Intent intent = new Intent(GFGJApplication.INSTANCE, ShowImageActivity.class);
        intent.putParcelableArrayListExtra("images", list);
        intent.putExtra("position", 1);
        intent.putExtra("isEdit", edit);
        return intent;
    }

    @Test
    public void deletingWhileEditingReturnsWhatIsLeft() {
        signIn("admin", "123456");
        // Three photos: two with relative paths and one local path.
        ShowImageActivity a = start(ShowImageActivity.class, photos(true, "asset/t1/a.jpg", "asset/t1/b.jpg", "/sdcard/c.jpg"));
        ViewPager vp = a.findViewById(R.id.vp);
        assertEquals(3, vp.getAdapter().getCount());
        // The pager opens on the given position, the second photo.
        assertEquals(1, vp.getCurrentItem());

        // This deletes the photo being shown, which is b.jpg.
        click(a, R.id.iv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals(2, vp.getAdapter().getCount());
        Intent result = shadowOf(a).getResultIntent();
        // Code 4 comes with two lists: "data" for the photos left and "delete" for the ones
        // removed.
        assertEquals(4, shadowOf(a).getResultCode());
        ArrayList<images> left = result.getParcelableArrayListExtra("data");
        ArrayList<images> gone = result.getParcelableArrayListExtra("delete");
        assertEquals("a.jpg", left.get(0).getFileName());
        assertEquals("c.jpg", left.get(1).getFileName());
        assertEquals("b.jpg", gone.get(0).getFileName());
        // The viewer stays open while photos remain.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void deletingTheLastPhotoClosesAndViewingOnlyHasNoDelete() {
        signIn("admin", "123456");
        Intent one = photos(true, "/sdcard/c.jpg");
        // Position 0 replaces the default of 1, since only one photo is given.
        one.putExtra("position", 0);
        ShowImageActivity a = start(ShowImageActivity.class, one);
        click(a, R.id.iv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idle();
        // Deleting the last photo finishes the viewer and returns an empty "data" list.
        assertTrue(a.isFinishing());
        assertEquals(0, shadowOf(a).getResultIntent().getParcelableArrayListExtra("data").size());

        ShowImageActivity view = start(ShowImageActivity.class, photos(false, "asset/t1/a.jpg", "asset/t1/b.jpg"));
        // With isEdit false the delete button is not shown.
        assertTrue(!view.findViewById(R.id.iv_delete).isShown());
    }

    @Test
    public void aVideoPlays() {
        Intent intent = new Intent(GFGJApplication.INSTANCE, VideoActivity.class);
        intent.putExtra("videoPath", "/sdcard/DCIM/inspect.mp4");
        VideoActivity a = start(VideoActivity.class, intent);
        VideoView video = a.findViewById(R.id.video_view);
        // The path passed in "videoPath" reaches the VideoView, and playback has started.
        assertEquals("/sdcard/DCIM/inspect.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }
}
