/*
 * Robolectric tests of the asset map screen. Markers group the assets standing at one point;
 * tapping a marker lists those assets below the map, and tapping a row opens the detail screen
 * with that record. The status check boxes narrow which markers show, while the price option shows
 * every located point in view regardless of them.
 */
package com.elnofen.asset.asset;

import android.content.Intent;
import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.elnofen.asset.AppTest;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.ui.acitivity.home.AssetMapActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AssetMapTest extends AppTest {

    @Test
    public void markersByPointAndTheAssetsStandingThere() {
        signIn("admin", "123456");
        AssetMapActivity a = start(AssetMapActivity.class);
        Screens.settle();
        MapView map = a.findViewById(R.id.map);
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        // 101 and 201 stand at one point, 102 at another; 103 lies outside the first view.
        assertEquals(2, markers.size());
        Marker shop = null;
        for (Marker m : markers) {
            // Picks the marker by latitude within 1e-6; if none matches, shop stays null and the
            // next line throws.
            if (Math.abs(m.getPosition().latitude - 31.2366) < 1e-6) {
                shop = m;
            }
        }
        Point p = map.getMap().getProjection().toScreenLocation(shop.getPosition());
        // Top right corner of its icon, away from the neighbour to the south-west.
        android.graphics.Bitmap icon = shop.getIcon().getBitmap();
        // The icon is taken to stand centred above its point, so this taps just inside its top
        // right corner: a 40 by 50 icon at (500, 800) is tapped at (519, 751).
        Screens.tapAt(map, p.x + icon.getWidth() / 2f - 1, p.y - icon.getHeight() + 1);
        Screens.settle();
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the rent unit DY0001 of the two assets at that point.
        row(rv, 1).performClick();
        Intent detail = next(a);
        assertEquals(AssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        AssetList.RecordsBean unit = detail.getParcelableExtra("assetData");
        assertEquals("DY0001", unit.getCode());
    }

    @Test
    public void statusBoxesFilterTheMarkers() {
        signIn("admin", "123456");
        AssetMapActivity a = start(AssetMapActivity.class);
        Screens.settle();
        MapView map = a.findViewById(R.id.map);
        // Only the ones to let (可出租): 102.
        click(a, R.id.cb_rent);
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(31.233, markers.get(0).getPosition().latitude, 1e-6);
        // Rented too: 101 and 201's point joins.
        click(a, R.id.cb_rented);
        assertEquals(2, map.getMap().getMapScreenMarkers().size());
        // Prices: every located point in view, whatever the boxes say.
        click(a, R.id.cb_rented);
        // The untick alone brings the view back to the single rent marker before prices are
        // switched on.
        assertEquals(1, map.getMap().getMapScreenMarkers().size());
        click(a, R.id.rb_price);
        assertEquals(2, map.getMap().getMapScreenMarkers().size());
    }
}
