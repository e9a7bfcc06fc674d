/*
 * Searches by keyword, opens the first result's detail, and checks that the keyword is kept in the
 * search history the next time the screen opens.
 */
package com.elnofen.asset.asset;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.ui.acitivity.SearchAssetActivity;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchAssetTest extends AppTest {

    @Test
    public void searchByKeywordAndKeepTheHistory() {
        signIn("admin", "123456");
        SearchAssetActivity a = start(SearchAssetActivity.class);
        EditText et = a.findViewById(R.id.et_search);
        et.setText("南京东路");
        // The search runs on the keyboard's search action, not on a button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        RecyclerView results = a.findViewById(R.id.rv_result);
        // Three seeded assets match the keyword.
        assertEquals(3, results.getAdapter().getItemCount());
        row(results, 0).performClick();
        Intent detail = next(a);
        assertEquals(AssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        AssetList.RecordsBean asset = detail.getParcelableExtra("assetData");
        assertEquals("上海市黄浦区南京东路100号", asset.getAddress());

        SearchAssetActivity again = start(SearchAssetActivity.class);
        // A new instance still shows the keyword, so the history outlives the screen that saved
        // it.
        assertTrue(visibleTexts(again.findViewById(R.id.ll_history)).contains("南京东路"));
    }
}
