package com.tornerex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tornerex.video.adapter.NewsBannerAdapter;
import com.tornerex.video.bean.News;
import com.tornerex.video.utils.LocalJsonResolutionUtil;
import com.tornerex.video.widgets.BorderConstraintLayout;
import com.tornerex.video.widgets.MyBannerViewPager;
import com.tornerex.video.widgets.MyTextView;
import com.tornerex.video.widgets.SuperRedVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private Activity activity;
    private LinearLayout screen;
    private Button other;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        other = new Button(activity);
        screen.addView(other);
        activity.setContentView(screen);
    }

    private void add(View view) {
        screen.addView(view, new LinearLayout.LayoutParams(400, 200));
        view.setFocusable(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void borderLayoutHoldsItsContentAndRisesWhileFocused() {
        BorderConstraintLayout card = new BorderConstraintLayout(activity);
        add(card);
        assertEquals(1, card.getChildCount());
        card.requestFocus();
        assertEquals(3f, card.getElevation(), 0f);
        other.requestFocus();
        assertEquals(0f, card.getElevation(), 0f);
    }

    @Test
    public void textViewIsGreenFocusedAndRedNot() {
        MyTextView text = new MyTextView(activity);
        add(text);
        text.requestFocus();
        assertEquals(0xff00ff00, text.getCurrentTextColor());
        other.requestFocus();
        assertEquals(0xffff0000, text.getCurrentTextColor());
    }

    @Test
    public void bannerPagesWithDpadAndLoopsOnlyUnfocused() {
        MyBannerViewPager<News> banner = new MyBannerViewPager<>(activity);
        banner.setAdapter(new NewsBannerAdapter(activity));
        add(banner);
        banner.create(List.of(news("一"), news("二"), news("三")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(banner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertEquals(1, banner.getCurrentItem());
        assertTrue(banner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertFalse(banner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertEquals(0, banner.getCurrentItem());

        banner.requestFocus();
        banner.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(0, banner.getCurrentItem());
        other.requestFocus();
        banner.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void playerHidesBackTitleAndFullScreenButton() {
        SuperRedVideoPlayer player = new SuperRedVideoPlayer(activity);
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());
    }

    private static News news(String title) {
        return LocalJsonResolutionUtil.JsonToObject("{\"title\":\"" + title + "\"}", News.class);
    }
}
