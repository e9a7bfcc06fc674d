/*
 * Robolectric test of the report list reached from the work tab. The list is a ViewPager of three
 * period pages under an XTabLayout, with each page a fragment holding a RecyclerView, and a row
 * opens its report in a web view. page switches the pager and reads a fragment's rows. It relies
 * on the fragment manager listing the fragments in page order. The final step fetches the loaded
 * URL from the fake server to check that the served HTML belongs to the month report.
 */
package com.elnofen.asset.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.AppTest;
import com.elnofen.asset.R;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.report.ReportListActivity;
import com.elnofen.asset.ui.acitivity.report.ReportWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Daily, weekly and monthly reports. */
public class ReportTest extends AppTest {

    /**
     * Selecting a page and idling one second lets that page's fragment load its data. Its list is
     * then laid out so the texts of its bound rows can be read.
     */
    private static List<String> page(ReportListActivity reports, int position) {
        ViewPager vp = reports.findViewById(R.id.vp);
        vp.setCurrentItem(position);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView rv = reports.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.rv);
        return visibleTexts(MineTabTest.laidOut(rv));
    }

    @Test
    public void reportsByPeriodOpenTheirPages() throws Exception {
        signIn("admin", "123456");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_work);
        click(main, R.id.tv_report);
        ReportListActivity reports = start(ReportListActivity.class, next(main));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        XTabLayout tabs = reports.findViewById(R.id.tablayout);
        // Three tabs for day, week and month, with the month tab at index 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("月报", tabs.getTabAt(2).getText().toString());

        List<String> day = page(reports, 0);
        assertTrue(day.toString(), day.containsAll(Arrays.asList("资产日报", "12日报已送达", "2026-12-14", "新增资产", "隐患上报", "-")));
        assertFalse(day.contains("4日报已送达"));
        List<String> month = page(reports, 2);
        assertTrue(month.toString(), month.containsAll(Arrays.asList("资产月报", "186月报已送达", "出租率", "92%")));
        // Moving the pager must move the tab selection with it.
        assertTrue(tabs.getTabAt(2).isSelected());

        RecyclerView rv = reports.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv);
        // The month page was laid out by page() above, so its first row's view holder exists and
        // can be clicked.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toPage = next(reports);
        assertEquals(ReportWebViewActivity.class.getName(), toPage.getComponent().getClassName());
        ReportWebViewActivity web = start(ReportWebViewActivity.class, toPage);
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        // The web view must load exactly the reportPath extra the list put in the intent.
        assertEquals(toPage.getStringExtra("reportPath"), url);
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("资产月报") && html.contains("35.6万元"));
    }
}
