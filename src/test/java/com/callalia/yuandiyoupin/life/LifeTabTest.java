/*
 * Checks the life tab inside the launcher screen. The banner, category, new-goods and shop goods
 * lists all load, and paging adds one item. Each of the four sort tabs reloads the first page with
 * its own leading item and underline. The last step picks two sorts one after the other and checks
 * that only the second sort's page stays in the list. lifeView, which finds the tab's fragment
 * view, is shared with the other life tests.
 */
package com.callalia.yuandiyoupin.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.life.LifeGoodsAdapter;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.life.LifeFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifeTabTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void lifeTabShowsTheShopAndSortsItsGoods() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_life).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View life = lifeView(activity);
        Banner<?, ?> banner = life.findViewById(R.id.banner1);
        RecyclerView categories = life.findViewById(R.id.list_fl);
        RecyclerView newGoods = life.findViewById(R.id.list_goods);
        LifeGoodsAdapter goods = (LifeGoodsAdapter) ((RecyclerView) life.findViewById(R.id.list_content)).getAdapter();
        // The banner and the shop list load separately, so the wait covers both: 3 banner pages
        // and a first page of 6 goods.
        Backend.waitFor(() -> banner.getRealCount() == 3 && goods.getData().size() == 6);
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals(4, newGoods.getAdapter().getItemCount());
        assertEquals("红富士苹果 5斤装", goods.getItem(0).getGoods_name());

        Backend.loadMore(life.findViewById(R.id.refresh));
        // Loading more brings the shop list from 6 to 7, so the second page holds a single item.
        Backend.waitFor(() -> goods.getData().size() == 7);

        // The three arrays line up by index, so clicking tabs[i] should put firstBySort[i] first
        // and make lines[i] visible. The check on lines[(i + 1) % 4] wraps around, so for i = 3 it
        // looks at lines[0].
        String[] firstBySort = {"抽纸 24包", "海南香蕉 3斤", "家庭保洁 2小时", "红富士苹果 5斤装"};
        int[] tabs = {R.id.ll_xl, R.id.ll_jg, R.id.ll_zx, R.id.ll_zh};
        int[] lines = {R.id.cv_xl, R.id.cv_jg, R.id.cv_zx, R.id.cv_zh};
        for (int i = 0; i < tabs.length; i++) {
            life.findViewById(tabs[i]).performClick();
            // Each sort click brings the list back to a first page of 6, even after the extra page
            // loaded above.
            Backend.waitFor(() -> goods.getData().size() == 6);
            assertEquals(firstBySort[i], goods.getItem(0).getGoods_name());
            assertEquals(View.VISIBLE, life.findViewById(lines[i]).getVisibility());
            assertEquals(View.INVISIBLE, life.findViewById(lines[(i + 1) % 4]).getVisibility());
        }
        // a sort picked while the page of the one before is on its way: only its own page shows
        life.findViewById(R.id.ll_xl).performClick();
        life.findViewById(R.id.ll_jg).performClick();
        // Uses >= so the wait ends as soon as any page lands. The sleep and idle that follow give
        // a later reply time to arrive before the exact count and first item are checked.
        Backend.waitFor(() -> goods.getData().size() >= 6);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, goods.getData().size());
        assertEquals(firstBySort[1], goods.getItem(0).getGoods_name());
    }

    /**
     * Returns the view of the first LifeFragment in the fragment manager. It throws AssertionError
     * so that a missing tab fails the test with a clear message.
     */
    static View lifeView(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LifeFragment) return fragment.getView();
        }
        throw new AssertionError("no life tab");
    }
}
