/*
 * Opens the main screen, switches to the question tab, and checks what the tab's lists show from
 * the test backend's articles. It then checks paging, the refresh button and opening an article.
 * The tab's view is found by scanning the fragment manager for the QuestionFragment. The server is
 * kept so that a new article can be inserted in the middle of the test, which the refresh button
 * must pick up.
 */
package com.callalia.yuandiyoupin.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callalia.yuandiyoupin.Backend;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.adapter.question.Question2Adapter;
import com.callalia.yuandiyoupin.core.adapter.question.QuestionAdapter;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.question.QuestionFragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class QuestionTabTest {
    /**
     * Its store is written directly mid-test, so what the tab shows after a refresh can be
     * checked.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @Test
    public void questionTabListsTheNewsAndTheHotNewsAndOpensAnArticle() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_question).performClick();
        // The idle lets the fragment switch finish before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // This stays null if no QuestionFragment is attached, and the next lookup then throws.
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionFragment) tab = fragment.getView();
        }
        assertEquals(View.GONE, tab.findViewById(R.id.rl_top_bar).getVisibility());
        RecyclerView top = tab.findViewById(R.id.list_1);
        RecyclerView gallery = tab.findViewById(R.id.banner);
        QuestionAdapter list = (QuestionAdapter) ((RecyclerView) tab.findViewById(R.id.list_content)).getAdapter();
        Question2Adapter hot = (Question2Adapter) ((RecyclerView) tab.findViewById(R.id.list_2)).getAdapter();
        TextView headline = tab.findViewById(R.id.vstv_artical);
        // The news list, the gallery and the hot list come from separate requests, so all three
        // are waited on together: five news rows, a gallery adapter, and four hot items.
        Backend.waitFor(() -> list.getData().size() == 5 && gallery.getAdapter() != null && hot.getData().size() == 4);
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals(3, gallery.getAdapter().getItemCount());
        assertEquals("物业费收费标准公示", list.getItem(0).getTitle());
        // The headline shows the first news title.
        assertEquals("物业费收费标准公示", headline.getText().toString());
        assertEquals("社区垃圾分类新规实施", hot.getItem(0).getTitle());

        // Load more adds one row, taking the list from 5 to 6.
        Backend.loadMore(tab.findViewById(R.id.refresh));
        Backend.waitFor(() -> list.getData().size() == 6);

        // The new article carries only the fields the tab reads. After a refresh the headline
        // becomes its title, and the hot list, still four long, starts with a different title.
        Map<String, Object> article = new HashMap<>();
        article.put("title", "今日热议：加装电梯");
        article.put("thumb", "");
        article.put("cat_id", "1");
        article.put("cat_name", "社区新闻");
        article.put("click_count", "9999");
        article.put("is_top", "0");
        article.put("time", "2024-05-07");
        article.put("position", "2");
        server.store.insert("articles", article);
        tab.findViewById(R.id.iv_shuaxin).performClick();
        Backend.waitFor(() -> headline.getText().toString().equals("今日热议：加装电梯"));
        Backend.waitFor(() -> hot.getData().size() == 4 && hot.getItem(0).getTitle().equals("物业费收费标准公示"));

        RecyclerView rows = tab.findViewById(R.id.list_content);
        // The row is scrolled into place so that its view holder exists before it is read.
        rows.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        // The article in row 1 opens in the web screen at the detail address carrying its id.
        assertEquals("http://article-host.example/Api/Articleout/articleDetail.html?id=321", web.getStringExtra("url"));
        // back on the tab, the row tapped before the list comes back does nothing
        controller.pause().resume();
        // After the resume the tab reloads. A tap on the old row during that reload starts
        // nothing, and the list comes back as the first page of five, without the loaded-more row.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Backend.waitFor(() -> list.getData().size() == 5);
    }
}
