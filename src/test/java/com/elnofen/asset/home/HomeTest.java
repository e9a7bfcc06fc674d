/*
 * Opens the signed-in main screen on its home tab and checks what it shows and where each control
 * leads: the user line and company, the banner and its pages, the company switch and how it is
 * refused, and the two button grids. It also covers the location checks in front of some buttons.
 * Each test reads what a click started through next(main), and checks stored state through
 * server.store(), NetworkManager and the saved token. HomeAppTest supplies the permission, GPS and
 * row helpers; clickBanner finds the banner's inner RecyclerView so its current page can be
 * clicked like a row.
 */
package com.elnofen.asset.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.ImageAdapter;
import com.elnofen.asset.dialog.LocationTipsDialog;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.home.AssetMapActivity;
import com.elnofen.asset.ui.acitivity.home.AssetSearchActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyListActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyWithChooseActivity;
import com.elnofen.asset.ui.acitivity.home.WebViewActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationNewActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetPhotoNewActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudInspectActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudMapActivity;
import com.elnofen.asset.ui.acitivity.home.inspect.AssetInspectActivity;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab: user and company, push registration, company switch, banner, the button grid. */
public class HomeTest extends HomeAppTest {

    @Test
    public void homeShowsUserCompanyAndBannersAndRegistersPush() throws Exception {
        MainActivity main = mainScreen("admin", "123456");
        // The person line joins the user name and department with " | ".
        assertEquals("张明 | 资产管理部", text(main, R.id.tv_person));
        assertEquals("示例资产运营有限公司", text(main, R.id.tv_company));
        ImageAdapter banners = (ImageAdapter) ((Banner) main.findViewById(R.id.banner)).getAdapter();
        assertEquals(3, banners.getRealCount());
        String image = banners.getData(0).getImage();
        // The banner image URL is built on the server's base URL, and the next line fetches it to
        // check it is served as a PNG.
        assertEquals(server.baseUrl() + "/asset/banner/spring.png", image);
        assertEquals("image/png", new URL(image).openConnection().getContentType());
        // The push code comes from the push service; the registration waits for it on its own thread.
        Map<String, JsonObject> push = server.store().area("home.push", null);
        for (int i = 0; i < 200 && !push.containsKey("1"); i++) {
            Thread.sleep(50);
            idle();
        }
        // The stored push code must equal the one the application kept.
        assertEquals(GFGJApplication.INSTANCE.getPushCode(), push.get("1").get("pushCode").getAsString());
    }

    @Test
    public void switchingTheCompanyStoresTheNewLoginForLaterCalls() {
        MainActivity main = mainScreen("admin", "123456");
        click(main, R.id.tv_company);
        RecyclerView companies = main.findViewById(R.id.rv_company_list);
        // Clicking the company opens the picker, shown with the bg overlay visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bg).getVisibility());
        assertEquals(2, companies.getAdapter().getItemCount());
        // Clicking the second company closes the picker (bg GONE) and shows the new company name.
        clickRow(companies, 1);
        assertEquals(View.GONE, main.findViewById(R.id.bg).getVisibility());
        assertEquals("示例城市建设有限公司", text(main, R.id.tv_company));
        // The saved token is read back as a Loginer; its access token's session is bound to t2,
        // and a later getBaseInfo call also reports t2, so later calls use the new login.
        Loginer saved = GsonUtil.getGson().fromJson(SharePreferencesUnit.getInstance(main).getToken(), Loginer.class);
        assertEquals("t2", server.store().sessions.get(saved.getAccess_token()).tenantId);
        assertEquals("t2", NetworkManager.getInstance().getBaseInfo().toBlocking().first().data.getTenantId());
    }

    @Test
    public void refusedSwitchKeepsThePickerOpenAndTheCompany() {
        MainActivity main = mainScreen("admin", "123456");
        click(main, R.id.iv_choose_company);
        JsonArray tenants = server.store().user("username", "admin").getAsJsonArray("tenants");
        // Removing the second tenant from the account makes the switch refused; the finally block
        // adds "t2" back even if the click throws.
        tenants.remove(1);
        try {
            clickRow(main.findViewById(R.id.rv_company_list), 1);
        } finally {
            tenants.add("t2");
        }
        // A refused switch shows a toast, keeps the picker open and leaves the company as it was.
        assertEquals("该账号不属于所选单位", toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bg).getVisibility());
        assertEquals("示例资产运营有限公司", text(main, R.id.tv_company));
        // Tapping outside the list closes the picker.
        click(main, R.id.bg);
        assertEquals(View.GONE, main.findViewById(R.id.bg).getVisibility());
    }

    @Test
    public void bannerOpensItsPageAndOneWithoutLinkDoesNothing() throws Exception {
        MainActivity main = mainScreen("admin", "123456");
        Banner banner = main.findViewById(R.id.banner);
        clickBanner(banner);
        // The first banner page is expected to start WebViewActivity with its page URL in
        // "bannerPath".
        Intent page = next(main);
        assertEquals(WebViewActivity.class.getName(), className(page));
        String url = server.baseUrl() + "/app/home/page/b1";
        assertEquals(url, page.getStringExtra("bannerPath"));
        WebViewActivity web = start(WebViewActivity.class, page);
        // The WebView loads exactly the passed URL, and the page fetched from that URL contains
        // the expected title.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        // The "\\A" delimiter makes Scanner return the whole stream as a single token.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("春季资产安全检查"));

        // Moving to position 3 without animation reaches a banner the test expects to have no
        // link, so clicking it starts nothing.
        banner.setCurrentItem(3, false);
        clickBanner(banner);
        assertNull(next(main));
    }

    @Test
    public void buttonGridOpensEachScreen() {
        // Permissions and GPS are set before the screen starts, so the location buttons open their
        // screens without a prompt.
        allow(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
        MainActivity main = mainScreen("admin", "123456");
        RecyclerView total = main.findViewById(R.id.rv_total);
        Class<?>[] totalScreens = {AssetSearchActivity.class, AssetMapActivity.class, AssetLocationNewActivity.class,
                AssetPhotoNewActivity.class, AssetLocationNewActivity.class, AssetPhotoNewActivity.class};
        // next(main) takes each started intent in turn, so every iteration checks only what its
        // own click started.
        for (int i = 0; i < totalScreens.length; i++) {
            clickRow(total, i);
            Intent intent = next(main);
            assertEquals(totalScreens[i].getName(), className(intent));
            // The two rent-unit buttons open the same screens in their rent-unit form.
            assertEquals(i >= 4 ? 1 : -1, intent.getIntExtra("typeAsset", -1));
        }
        RecyclerView safe = main.findViewById(R.id.rv_safe);
        Class<?>[] safeScreens = {AssetInspectActivity.class, BudInspectActivity.class, BudMapActivity.class,
                FixApplyWithChooseActivity.class, FixApplyListActivity.class};
        for (int i = 0; i < safeScreens.length; i++) {
            clickRow(safe, i);
            assertEquals(safeScreens[i].getName(), className(next(main)));
        }
    }

    @Test
    public void locationButtonsNeedGpsAndPermission() {
        allow(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        gps(false);
        MainActivity main = mainScreen("admin", "123456");
        // With GPS off, the first location button shows the open_gps toast and starts nothing.
        clickRow(main.findViewById(R.id.rv_total), 0);
        assertEquals(main.getString(R.string.open_gps), toast());
        assertNull(next(main));
        // Repairs need neither.
        clickRow(main.findViewById(R.id.rv_safe), 3);
        assertEquals(FixApplyWithChooseActivity.class.getName(), className(next(main)));

        // With permissions denied and GPS on, the map button asks for permission; the first
        // refusal shows no LocationTipsDialog.
        shadowOf(GFGJApplication.INSTANCE).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
        clickRow(main.findViewById(R.id.rv_total), 1);
        refuseLastRequest(main);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LocationTipsDialog);
        // Refused twice: the dialog that leads to the settings.
        refuseLastRequest(main);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LocationTipsDialog);
        // Every intent started meanwhile has no component, so no screen of the app was opened.
        for (Intent started = next(main); started != null; started = next(main)) {
            assertNull(started.getComponent());
        }
    }

    private static void clickBanner(Banner banner) {
        // The banner's ViewPager2 holds its RecyclerView as first child; idle() comes before
        // clickRow, which needs the current page laid out.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        idle();
        clickRow(pages, banner.getViewPager2().getCurrentItem());
    }
}
