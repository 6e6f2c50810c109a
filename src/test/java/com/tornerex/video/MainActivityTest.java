package com.tornerex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornerex.video.activity.MainActivity;
import com.tornerex.video.repository.DataRepository;
import com.tornerex.video.viewmodel.HomePageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.stream.Stream;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static TextView title(MainActivity activity, int position) {
        HorizontalGridView titles = activity.findViewById(R.id.hg_title);
        return (TextView) titles.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void startShowsFixedTitlesThenCategoriesWithOnePageEach() throws Exception {
        MainActivity activity = App.launch();
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        String[] expected = {"主页", "热点", "国内", "国际", "体育"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], title(activity, i).getText().toString());
        }
    }

    @Test
    public void titlesAndPagesStayInStep() throws Exception {
        MainActivity activity = App.launch();
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        App.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.tab_title_selected), title(activity, 1).getCurrentTextColor());
        assertEquals(Color.WHITE, title(activity, 0).getCurrentTextColor());

        pager.setCurrentItem(3);
        App.settle(() -> activity.getHorizontalGridView().getSelectedPosition() == 3);
        assertEquals(activity.getColor(R.color.tab_title_selected), title(activity, 3).getCurrentTextColor());
    }

    @Test
    public void backPromptsThenClosesWithinTwoSeconds() throws Exception {
        MainActivity activity = App.launch();
        App.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        App.press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsPromptsAgain() throws Exception {
        MainActivity activity = App.launch();
        App.press(activity, KeyEvent.KEYCODE_BACK);
        Thread.sleep(2100);
        App.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fullScreenSwallowsDpadUntilBackLeavesIt() throws Exception {
        MainActivity activity = App.launch();
        View player = activity.findViewById(R.id.video_player);
        App.settle(() -> ((com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) player).getCurrentState() == 2);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertFalse(activity.dispatchKeyEvent(down));

        player.performClick();
        assertTrue(com.shuyu.gsyvideoplayer.GSYVideoManager.isFullState(activity));
        View focus = activity.getWindow().getDecorView().findFocus();
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_ENTER}) {
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        assertEquals(focus, activity.getWindow().getDecorView().findFocus());

        App.press(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(com.shuyu.gsyvideoplayer.GSYVideoManager.isFullState(activity));
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.dispatchKeyEvent(down));
    }

    @Test
    public void failedRequestsLeaveTheTwoFixedTitlesAndEmptyPages() throws Exception {
        App.server();
        String served = System.getProperty("api.base.url");
        Field instance = DataRepository.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Nothing listens there, so every request fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/frontend/web/site/");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            ViewPager pager = activity.findViewById(R.id.main_view_pager);
            App.settle(() -> pager.getAdapter().getCount() == 2);
            assertEquals(2, activity.getHorizontalGridView().getAdapter().getItemCount());
            HomePageViewModel home = new ViewModelProvider(activity.getSupportFragmentManager().getFragments().get(0))
                    .get(HomePageViewModel.class);
            App.settle(() -> Stream.of(home.bannerHotNews, home.listHotNews, home.videoNews1, home.videoNews2)
                    .allMatch(list -> list.getValue() != null));
            Thread.sleep(200);
            App.settle(() -> true);
            // The banner has no items, so a click opens nothing.
            activity.findViewById(R.id.banner).performClick();
            assertNull(App.started(activity));
        } finally {
            System.setProperty("api.base.url", served);
            instance.set(null, null);
        }
    }
}
