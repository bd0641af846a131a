/*
 * Robolectric tests for WebviewActivity and for the "navigator" Weex module. Each page is built
 * from the intent its launcher started, then driven by clicks on the title-bar views or by module
 * calls through WXSDKEngine.callModuleMethod. A shared JSCallback collects each module answer, and
 * call() reads the "code" field of the newest one. The asserts pin down 1 as success and 0 for a
 * push with no url.
 */
package com.callalia.yuandiyoupin.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldero.android.weexlib.R;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.eldero.android.weexlib.intent.WebviewActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<Object> answers = new ArrayList<>();
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }
    };

    /**
     * WebviewActivity.intentActivity needs a launching Activity, so a plain one is built first.
     * The intent it started is taken from that activity's shadow and used to build the page.
     * isGoBack and topType are passed as strings: "" keeps the title bar and its back button,
     * "1","1" hides the bar.
     */
    private static WebviewActivity openWebPage(String url, String title, String isGoBack, String topType) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebviewActivity.intentActivity(from, url, title, isGoBack, topType);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /**
     * This relies on the callback having run before callModuleMethod returns. If it has not run,
     * the list is either empty (get(-1) throws) or still ends with an earlier answer. It also
     * fails with a ClassCastException if the answer is not a Map.
     */
    private Object call(WXSDKInstance instance, String method, String data) {
        WXSDKEngine.callModuleMethod(instance, "navigator", method, data, callback);
        return ((Map<?, ?>) answers.get(answers.size() - 1)).get("code");
    }

    @Test
    public void webPageShowsItsTitleStepsBackThroughHistoryAndCloses() {
        WebviewActivity page = openWebPage("http://127.0.0.1/a.html", "公告", "", "");
        assertEquals("公告", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        assertTrue(page.findViewById(R.id.top_rl).isShown());
        WebView webView = page.findViewById(R.id.cordova_webview);
        assertEquals("http://127.0.0.1/a.html", shadowOf(webView).getLastLoadedUrl());
        // With two history entries canGoBack is true, so the first back click calls goBack instead
        // of finishing. That leaves one entry, so the second click finishes the page.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/a.html");
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/b.html");
        page.findViewById(R.id.top_back_iv).performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.top_back_iv).performClick();
        assertTrue(page.isFinishing());

        // With the bar hidden, the back click finishes the page at once even though the history
        // holds two entries. performClick still fires on a view that is GONE.
        WebviewActivity noBar = openWebPage("http://127.0.0.1/a.html", "公告", "1", "1");
        assertEquals(View.GONE, noBar.findViewById(R.id.top_rl).getVisibility());
        WebView noBarWebView = noBar.findViewById(R.id.cordova_webview);
        shadowOf(noBarWebView).pushEntryToHistory("http://127.0.0.1/a.html");
        shadowOf(noBarWebView).pushEntryToHistory("http://127.0.0.1/b.html");
        noBar.findViewById(R.id.top_back_iv).performClick();
        assertTrue(noBar.isFinishing());

        WebviewActivity closed = openWebPage("http://127.0.0.1/a.html", "公告", "", "");
        // The close button finishes the page directly, whatever the history holds.
        closed.findViewById(R.id.top_close_iv).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void navigatorPushesPagesSetsTheTitleAndCloses() {
        // WXPageActivity reads its url and title from the same extra keys that WebviewActivity
        // defines.
        Intent intent = new Intent().putExtra(WebviewActivity.URL, "http://127.0.0.1/home.bundle.wx")
                .putExtra(WebviewActivity.TITLE, "首页");
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        WXSDKInstance instance = page.getWXSDKInstance();

        // A push to an .html url opens a WebviewActivity with the url and title.
        assertEquals(1, call(instance, "push", "{\"url\":\"http://127.0.0.1/news.html\",\"title\":\"资讯\"}"));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news.html", web.getStringExtra(WebviewActivity.URL));
        assertEquals("资讯", web.getStringExtra(WebviewActivity.TITLE));

        // A push to a .js url, query string included, opens another WXPageActivity instead.
        assertEquals(1, call(instance, "push", "{\"url\":\"http://127.0.0.1/list.js?id=3\",\"title\":\"列表\"}"));
        Intent weex = shadowOf(page).getNextStartedActivity();
        assertEquals(WXPageActivity.class.getName(), weex.getComponent().getClassName());
        assertEquals("http://127.0.0.1/list.js?id=3", weex.getStringExtra(WebviewActivity.URL));

        // With no url, push answers code 0 and starts nothing, so the next started activity is
        // null.
        assertEquals(0, call(instance, "push", "{\"title\":\"空\"}"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        assertEquals(1, call(instance, "setNavBarTitle", "{\"title\":\"新标题\"}"));
        // setNavBarTitle changes the Activity title of the page whose instance made the call.
        assertEquals("新标题", page.getTitle().toString());
        assertEquals(1, call(instance, "close", "{}"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void popClosesTheTrackedPageOfTheUrlOrTheLatestAndPopAllClosesEveryPage() {
        // A Weex home page followed by three web pages opened in the order a, b, c. The pop
        // assertions rely on the pages being tracked in that order.
        Intent intent = new Intent().putExtra(WebviewActivity.URL, "http://127.0.0.1/home.js");
        WXPageActivity home = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        WebviewActivity a = openWebPage("http://127.0.0.1/a.html", "A", "", "");
        WebviewActivity b = openWebPage("http://127.0.0.1/b.html", "B", "", "");
        WebviewActivity c = openWebPage("http://127.0.0.1/c.html", "C", "", "");

        // A pop with a url finishes only the tracked page loaded from that url, here b.
        assertEquals(1, call(home.getWXSDKInstance(), "pop", "{\"url\":\"http://127.0.0.1/b.html\"}"));
        assertTrue(b.isFinishing());
        assertFalse(a.isFinishing() || c.isFinishing() || home.isFinishing());
        // A pop with no url finishes the latest page still open: c, since b is already finishing.
        assertEquals(1, call(home.getWXSDKInstance(), "pop", "{}"));
        assertTrue(c.isFinishing());
        assertFalse(a.isFinishing());
        // popAll finishes every remaining page, including the Weex home page that made the call.
        assertEquals(1, call(home.getWXSDKInstance(), "popAll", "{}"));
        assertTrue(a.isFinishing() && home.isFinishing());
    }
}
