package com.tornerex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tornerex.video.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void showsTitleTimeAndContentWithoutBackgroundColours() throws Exception {
        App.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("newsId", 8);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        App.settle(() -> title.getText().length() > 0);
        assertEquals("港口吞吐量稳步增长", title.getText().toString());
        assertEquals(activity.getString(R.string.news_create_at, "    ", "2026-12-03 16:00:00"),
                ((TextView) activity.findViewById(R.id.created_at)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        String html = shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("同比增长 5%。"));
        assertTrue(html.contains("<span style=\" color: #333;\">数据来自相关部门。</span>"));
        assertFalse(html.contains("background-color"));
    }

    @Test
    public void withoutNewsIdSaysSoAndAsksNothing() throws Exception {
        App.server();
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
        assertEquals("获取新闻id失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(null, shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadDataWithBaseURL());
    }
}
