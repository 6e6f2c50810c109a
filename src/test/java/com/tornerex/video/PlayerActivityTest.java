package com.tornerex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.video.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void playsTheVideoTogglesOnEnterAndFollowsTheActivity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("content", "http://127.0.0.1/video/v1.mp4").putExtra("title", "早间新闻");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity activity = controller.get();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        assertEquals(2, player.getCurrentState());
        assertEquals("早间新闻", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, player.getBackButton().getVisibility());

        activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertNotEquals(2, player.getCurrentState());
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(2, player.getCurrentState());

        controller.pause();
        assertNotEquals(2, player.getCurrentState());
        controller.resume();
        assertEquals(2, player.getCurrentState());
        controller.pause().stop().destroy();
        assertEquals(0, player.getCurrentState());
    }
}
