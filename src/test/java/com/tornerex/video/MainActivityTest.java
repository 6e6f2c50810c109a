package com.tornerex.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewpager.widget.ViewPager;

import com.tornerex.video.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void startShowsFixedTitlesThenCategories() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.tornerex.video", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();
        HorizontalGridView titles = activity.findViewById(R.id.hg_title);
        App.settle(() -> titles.getAdapter().getItemCount() == 5);
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        String[] expected = {"主页", "热点", "国内", "国际", "体育"};
        for (int i = 0; i < 5; i++) {
            TextView title = (TextView) titles.getLayoutManager().findViewByPosition(i);
            assertEquals(expected[i], title.getText().toString());
        }
    }
}
