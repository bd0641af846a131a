package com.callalia.yuandiyoupin.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.ui.life.LifeActivity;
import com.callalia.yuandiyoupin.core.ui.life.LifeGoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifeScreensTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void lifeActivityShowsTheShopWithABackButtonThatClosesIt() throws Exception {
        LifeActivity activity = Robolectric.buildActivity(LifeActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.list_content);
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_titles).getVisibility());
        activity.findViewById(R.id.iv_backs).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifeGoodsActivityOpensWithItsTitleAndAnEmptyList() {
        // nothing in the app starts it yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeGoodsActivity.class).putExtra("goods_name", "抽纸");
        LifeGoodsActivity activity = Robolectric.buildActivity(LifeGoodsActivity.class, intent).setup().get();
        assertEquals("最新上新", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list_content)).getAdapter().getItemCount());
    }
}
