/*
 * Checks the two lists that open the read-only repair detail: MyLaunchActivity, whose tabbed pages
 * hold the signed-in user's ongoing and ended applications, and DealListActivity started with a
 * "status" extra. Each test reads the rows, clicks the first, takes the intent the list started
 * and starts DealDeatailActivity from it, then checks the texts the detail shows. page and tab
 * reach the tab screen's fragments and tab titles by index.
 */
package com.elnofen.asset.fix;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.ui.acitivity.home.DealDeatailActivity;
import com.elnofen.asset.ui.acitivity.home.DealListActivity;
import com.elnofen.asset.ui.acitivity.home.FixAssetListActivity;
import com.elnofen.asset.ui.acitivity.work.MyLaunchActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My own repair applications (work tab) and the repair list by status, both opening the
 * read-only detail.
 */
public class MyLaunchTest extends FixScreens {

    private static View page(MyLaunchActivity activity, int index) {
        // The index follows the fragment manager's list order, which the test takes as tab order
        // with 0 for ongoing; the fragment's view must already exist.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(index).getView().findViewById(R.id.rv);
    }

    private static String tab(MyLaunchActivity activity, int index) {
        // The tab text is a CharSequence; String.valueOf turns it into a String for assertEquals.
        return String.valueOf(((XTabLayout) activity.findViewById(R.id.tab_title)).getTabAt(index).getText());
    }

    @Test
    public void myApplicationsOpenTheirDetail() {
        signIn("lisi", "654321");
        MyLaunchActivity mine = start(MyLaunchActivity.class);
        // Tab titles carry their counts in parentheses: one ongoing application and none ended for
        // this account.
        assertEquals("进行中(1)", tab(mine, 0));
        assertEquals("已结束(0)", tab(mine, 1));
        List<String> doing = rows(page(mine, 0));
        assertEquals(List.of("我的维修申请 2026-11-20 14:10 日常维修 -"), doing);

        clickRow(page(mine, 0), 0);
        Intent open = next(mine);
        assertEquals(DealDeatailActivity.class.getName(), open.getComponent().getClassName());
        // The detail is keyed by the long extra "FixId"; the -1 default would show up if the extra
        // were missing.
        assertEquals(2L, open.getLongExtra("FixId", -1));

        DealDeatailActivity detail = start(DealDeatailActivity.class, open);
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("维修单 WX202611200002", "西藏中路办公楼门窗更换", "进行中",
                "日常维修", "15㎡", "4800元", "李思", "2026-11-20 14:10", "共1项资产")));
        click(detail, R.id.tv_detail);
        Intent assets = next(detail);
        assertEquals(FixAssetListActivity.class.getName(), assets.getComponent().getClassName());
        // The asset list of the application gets the same FixId as the detail.
        assertEquals(2L, assets.getLongExtra("FixId", -1));
    }

    @Test
    public void theListByStatusOpensTheDetail() {
        signIn("admin", "123456");
        profile("1", "张明");
        DealListActivity list = start(DealListActivity.class,
                new Intent(GFGJApplication.INSTANCE, DealListActivity.class).putExtra("status", 2));
        assertTrue(visibleTexts(list.findViewById(R.id.tv_title)).contains("已处理"));
        View rv = list.findViewById(R.id.rv);
        assertEquals(List.of("张明的维修申请 2026-10-08 10:00 应急维修 已验收"), rows(rv));

        clickRow(rv, 0);
        Intent open = next(list);
        assertEquals(DealDeatailActivity.class.getName(), open.getComponent().getClassName());
        DealDeatailActivity detail = start(DealDeatailActivity.class, open);
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        // containsAll ignores order and position; the assertion message prints every text found,
        // to show what was there on failure.
        assertTrue(texts.toString(), texts.containsAll(List.of("嘉定仓库电路检修", "已完成", "6200元", "安顺电力工程公司", "1个月")));
    }
}
