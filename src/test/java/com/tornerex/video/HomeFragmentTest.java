/*
 * Robolectric tests of the home page shown in MainActivity. setUp launches the app against the
 * ApiServer and waits until the HomeFragment has a view and its banner, live player and both news
 * grids hold the sample data. It then restarts the banner loop. The tests check what the page
 * shows, that a refresh keeps the video grid filled from both sources, that cards start the detail
 * or player activity with the right extras, and how focus changes the card stroke and the
 * full-screen hint.
 */
package com.tornerex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tornerex.video.activity.MainActivity;
import com.tornerex.video.activity.NewsDetailActivity;
import com.tornerex.video.activity.PlayerActivity;
import com.tornerex.video.bean.News;
import com.tornerex.video.fragment.HomeFragment;
import com.tornerex.video.viewmodel.HomePageViewModel;
import com.tornerex.video.widgets.MyBannerViewPager;
import com.tornerex.video.widgets.SuperRedVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private Fragment homeFragment;
    private View home;

    @Before
    public void setUp() throws Exception {
        activity = App.launch();
        // The fragment's view may not exist right after launch.
        App.settle(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof HomeFragment && fragment.getView() != null));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                homeFragment = fragment;
                home = fragment.getView();
            }
        }
        // All four must be ready before any assertion: 3 banner items, player state 2, and 4 items
        // in each grid.
        App.settle(() -> banner().getData().size() == 3 && player().getCurrentState() == 2
                && grid(R.id.article_news_container).getAdapter().getItemCount() == 4
                && grid(R.id.news_container).getAdapter().getItemCount() == 4);
        // The app's clock may have passed a loop interval while launching: start the banner over.
        banner().setCurrentItem(0, false);
        // Restarting from item 0 lets the test know exactly where the banner stands when it
        // advances the clock.
        banner().startLoop();
    }

    private MyBannerViewPager<News> banner() {
        return home.findViewById(R.id.banner);
    }

    private SuperRedVideoPlayer player() {
        return home.findViewById(R.id.video_player);
    }

    private VerticalGridView grid(int id) {
        return home.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsLiveVideoTopNewsTitlesAndVideos() {
        assertEquals("新闻直播间", text(player(), R.id.title));
        assertEquals("城市地铁新线开通", banner().getData().get(0).getTitle());
        assertEquals("高校毕业生就业观察", text(grid(R.id.article_news_container).getChildAt(0), R.id.title));
        // Two videos of category 28 and two of 38, in the order that their answers came.
        Set<String> videos = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            // findViewByPosition maps adapter positions to views, unlike getChildAt, which counts
            // attached children.
            videos.add(text(grid(R.id.news_container).getLayoutManager().findViewByPosition(i), R.id.title));
        }
        assertEquals(Set.of("早间新闻", "午间快讯", "国际观察", "外交动态"), videos);

        // Advancing the looper clock by 3.1 s moves the banner exactly one step, from item 0 to
        // item 1, as the next assertion expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, banner().getCurrentItem());
        banner().requestFocus();
        // The key goes through the window as a remote's would: right moves the focused banner
        // forward one item and left moves it back.
        App.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(2, banner().getCurrentItem());
        App.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(1, banner().getCurrentItem());
    }

    @Test
    public void refreshKeepsTheVideosOfBothSources() throws Exception {
        // The model is scoped to the home fragment, the owner its page uses.
        HomePageViewModel model = new ViewModelProvider(homeFragment).get(HomePageViewModel.class);
        AtomicInteger answers = new AtomicInteger();
        // observeForever makes both LiveData active and counts every value either of them
        // delivers.
        model.videoNews1.observeForever(list -> answers.incrementAndGet());
        model.videoNews2.observeForever(list -> answers.incrementAndGet());
        model.refreshData();
        App.settle(() -> answers.get() == 4);
        // Still 4 after the refresh: two videos from each source, neither doubled nor from one
        // source only.
        assertEquals(4, grid(R.id.news_container).getAdapter().getItemCount());
    }

    @Test
    public void homePageCardsOpenDetailAndPlayer() {
        // The banner shows item 0 after setUp, and clicking it is expected to open the detail with
        // newsId 1.
        banner().performClick();
        Intent detail = App.started(activity);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("newsId", -1));

        // getChildAt(1) is the second attached card, whose newsId in the sample data is 5.
        grid(R.id.article_news_container).getChildAt(1).performClick();
        assertEquals(5, App.started(activity).getIntExtra("newsId", -1));

        View card = grid(R.id.news_container).getLayoutManager().findViewByPosition(2);
        // The click goes to the inner card_container rather than to the item's root view.
        card.findViewById(R.id.card_container).performClick();
        Intent player = App.started(activity);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(text(card, R.id.title), player.getStringExtra("title"));
        // The content extra is the video address; the pattern accepts any host and port.
        assertTrue(player.getStringExtra("content"), player.getStringExtra("content").matches("http://.*/video/v\\d+\\.mp4"));

        // Clicking the live player is expected to switch it to full screen, read back through the
        // player library's static state.
        player().performClick();
        assertTrue(GSYVideoManager.isFullState(activity));
    }

    @Test
    public void focusShowsStrokeShadowAndFullScreenHint() {
        MaterialCardView card = home.findViewById(R.id.video_card_container);
        View hint = home.findViewById(R.id.tv_player_full_window);
        int dp3 = activity.getResources().getDimensionPixelSize(R.dimen.dp_3);
        int dp1 = activity.getResources().getDimensionPixelSize(R.dimen.dp_1);
        // Before any focus change the hint is hidden.
        assertEquals(View.INVISIBLE, hint.getVisibility());

        player().requestFocus();
        // Focus on the player widens its card stroke to dp_3, selects the card and shows the hint;
        // focus leaving reverts all three.
        assertEquals(dp3, card.getStrokeWidth());
        assertTrue(card.isSelected());
        assertEquals(View.VISIBLE, hint.getVisibility());

        banner().requestFocus();
        assertEquals(dp1, card.getStrokeWidth());
        assertFalse(card.isSelected());
        assertEquals(View.INVISIBLE, hint.getVisibility());
        // Once the banner has focus, its own card takes the dp_3 stroke.
        assertEquals(dp3, ((MaterialCardView) home.findViewById(R.id.banner_card_container)).getStrokeWidth());
    }
}
