/*
 * Drives the life tab of the launcher screen into the goods list screen by four routes: the search
 * box, a category row, the new-goods link and a direct start. It checks each list's title and
 * goods against what the local backend serves. The open helper builds the list screen from the
 * intent the launcher screen recorded, checks its title and waits for the expected number of
 * goods. The direct start also loads a second page and then refreshes, and checks that the list
 * falls back to its first page.
 */
package com.callalia.yuandiyoupin.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.life.GoodsListAdapter;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.life.GoodsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    @Before
    public void setUp() throws Exception {
        // Every screen in this test loads its data from the local backend, so it is started before
        // each test.
        Backend.start();
    }

    @Test
    public void searchCategoryNewAndAllGoodsEachListWhatTheShopFinds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_life).performClick();
        // Drains the main looper so the tab's fragment is attached and has a view before lifeView
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        View life = LifeTabTest.lifeView(main);
        RecyclerView categories = life.findViewById(R.id.list_fl);
        // Category rows arrive asynchronously, and waiting for all four makes sure the row at
        // position 3 exists when it is clicked further down.
        Backend.waitFor(() -> categories.getAdapter().getItemCount() == 4);

        ((EditText) life.findViewById(R.id.et_search_content)).setText("洗");
        life.findViewById(R.id.tv_search).performClick();
        // getNextStartedActivity removes the intent it returns, so each route's intent is read
        // straight after its own click.
        GoodsListAdapter found = open(shadowOf(main).getNextStartedActivity(), "搜索结果", 2);
        assertEquals("洗衣液 3kg", found.getItem(0).getGoods_name());
        assertEquals("空调清洗", found.getItem(1).getGoods_name());

        // Idling lets the category list lay out its rows, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        categories.findViewHolderForAdapterPosition(3).itemView.performClick();
        found = open(shadowOf(main).getNextStartedActivity(), "家政服务", 2);
        assertEquals("家庭保洁 2小时", found.getItem(0).getGoods_name());

        life.findViewById(R.id.tv_goods_gd).performClick();
        open(shadowOf(main).getNextStartedActivity(), "新品上市", 4);

        // the home screen's "all goods" opens it so
        GoodsListActivity.start(main, "全部商品", "", "", "");
        // start only records the intent on the shadow, so the screen is built here from that
        // intent.
        GoodsListActivity all = Robolectric.buildActivity(GoodsListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = all.findViewById(R.id.list_content);
        // The first page holds 6 goods, and loading more brings the total to 8, which means the
        // second page adds 2.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 6);
        Backend.loadMore(all.findViewById(R.id.refresh));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 8);
        // a row tapped while a refresh is on its way
        View row = Backend.row(list, 7);
        Backend.refresh(all.findViewById(R.id.refresh));
        row.performClick();
        // The count going back from 8 to 6 shows that the refresh replaced both pages with the
        // first page alone.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    /**
     * Waits on getData().size() and not on the screen's own loading state, so the goods list must
     * be filled asynchronously within Backend.waitFor's limit.
     */
    private static GoodsListAdapter open(Intent intent, String title, int count) throws InterruptedException {
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        GoodsListAdapter adapter = (GoodsListAdapter) ((RecyclerView) activity.findViewById(R.id.list_content)).getAdapter();
        Backend.waitFor(() -> adapter.getData().size() == count);
        return adapter;
    }
}
