/*
 * Starts ChooseUnitActivity with an account and the unit chosen before, both as extras, and checks
 * its list: the earlier unit is ticked, a search narrows the rows, and clicking a row finishes
 * with result code 20 and the chosen UnitBean under "unit". An unknown account gets a toast and an
 * empty list.
 */
package com.elnofen.asset.home;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.ui.acitivity.login.ChooseUnitActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The unit (company) choice of an account, before sign-in (WeChat binding). */
public class ChooseUnitTest extends HomeAppTest {

    /**
     * unitId may be null, as in unknownAccountIsRefused, when nothing was chosen before.
     */
    private static ChooseUnitActivity choose(String account, String unitId) {
        return start(ChooseUnitActivity.class, new Intent(GFGJApplication.INSTANCE, ChooseUnitActivity.class)
                .putExtra("account", account).putExtra("unitId", unitId));
    }

    @Test
    public void unitsOfTheAccountAreSearchedAndOneIsChosen() {
        ChooseUnitActivity activity = choose("admin", "t2");
        RecyclerView units = activity.findViewById(R.id.rv);
        assertEquals(2, units.getAdapter().getItemCount());
        // The unit chosen before is ticked.
        assertEquals(View.INVISIBLE, row(units, 0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.VISIBLE, row(units, 1).findViewById(R.id.iv_check).getVisibility());
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("城市");
        // The search is sent through the editor action, as the keyboard's search key would send
        // it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, units.getAdapter().getItemCount());
        // After the search only one row is left, so row 0 is the match, whose tenant is expected
        // to be "t2".
        clickRow(units, 0);
        assertEquals(20, shadowOf(activity).getResultCode());
        UnitBean unit = shadowOf(activity).getResultIntent().getParcelableExtra("unit");
        assertEquals("t2", unit.getTenantId());
    }

    @Test
    public void unknownAccountIsRefused() {
        ChooseUnitActivity activity = choose("nobody", null);
        assertEquals("账号不存在", toast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
