/*
 * Checks two shop screens that are started on their own. LifeActivity shows the shop's goods under
 * a title bar, and its back button finishes the screen. LifeGoodsActivity lists the new goods
 * whose names contain a given word, newest first, a page at a time. The second test inserts its
 * goods straight into the backend store under service provider id 900, which it sets for the user,
 * so the seeded goods that the other tests count stay as they are.
 */
package com.callalia.yuandiyoupin.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.life.LifeGoodsAdapter;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.life.LifeActivity;
import com.callalia.yuandiyoupin.core.ui.life.LifeGoodsActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LifeScreensTest {
    /**
     * Taken from the started backend in setUp so that addGoods can insert rows which the screens
     * then load.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
    }

    @Test
    public void lifeActivityShowsTheShopWithABackButtonThatClosesIt() throws Exception {
        LifeActivity activity = Robolectric.buildActivity(LifeActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.list_content);
        // Seven goods are loaded here, and the title bar is visible on this screen.
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_titles).getVisibility());
        activity.findViewById(R.id.iv_backs).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNewestGoodsScreenListsTheNewGoodsOfItsNameNewestFirstAPageAtATime() throws Exception {
        // a shop of its own, so that the other tests' goods stay as seeded
        UserManager.getInstance().setFuwushangId("900");
        // The seven boxed goods dated the 1st to the 7th all match the search word and are new.
        // The bulk rice matches the word but has is_new "0", and the flowers are new but lack the
        // word, so neither should be listed. That leaves 7 goods, newest first: the first page of
        // 6 runs from "礼盒装 7" down to "礼盒装 2", and the next page adds "礼盒装 1" at index 6.
        for (int day = 1; day <= 7; day++) addGoods("礼盒装 " + day, "2024-06-0" + day, "1");
        addGoods("散装大米", "2024-06-09", "0");
        addGoods("鲜花", "2024-06-08", "1");
        // A bare Activity serves as the caller because start only needs a context, and the test
        // reads the started intent back from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LifeGoodsActivity.start(caller, "装");
        LifeGoodsActivity activity = Robolectric.buildActivity(LifeGoodsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("最新上新", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        LifeGoodsAdapter goods = (LifeGoodsAdapter) ((RecyclerView) activity.findViewById(R.id.list_content)).getAdapter();
        Backend.waitFor(() -> goods.getData().size() == 6);
        assertEquals("礼盒装 7", goods.getItem(0).getGoods_name());
        Backend.loadMore(activity.findViewById(R.id.refresh));
        Backend.waitFor(() -> goods.getData().size() == 7);
        assertEquals("礼盒装 1", goods.getItem(6).getGoods_name());
    }

    /**
     * goods_id is 3000 plus the goods table's current size, so a table of 12 rows gives "3012".
     * sever_id "900" matches the service provider id set at the start of the test.
     */
    private void addGoods(String name, String addTime, String isNew) {
        Map<String, Object> row = new HashMap<>();
        row.put("goods_id", String.valueOf(3000 + store.table("goods").size()));
        row.put("goods_name", name);
        row.put("goods_price", "10.00");
        row.put("goods_thumb", "");
        row.put("sever_id", "900");
        row.put("add_time", addTime);
        row.put("is_new", isNew);
        row.put("is_hot", "0");
        store.insert("goods", row);
    }
}
