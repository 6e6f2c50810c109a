package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served by any registry): it
 * knows the players that were started and the full-screen player that an activity shows. It
 * decodes no media.
 */
public class GSYVideoManager {

    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<>());

    private GSYVideoManager() {
    }

    public static void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    public static boolean isFullState(Activity activity) {
        return fullPlayer(activity) != null;
    }

    /**
     * Takes the full-screen player off the activity; false when there was none.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        View full = activity == null ? null : fullPlayer(activity);
        if (full == null) {
            return false;
        }
        ((ViewGroup) full.getParent()).removeView(full);
        ((StandardGSYVideoPlayer) full).release();
        return true;
    }

    public static void releaseAllVideos() {
        // This only sets each registered player back to its normal state; the library's manager
        // also stops and releases its media player.
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
        PLAYERS.clear();
    }

    private static View fullPlayer(Activity activity) {
        return activity.findViewById(android.R.id.content).findViewWithTag(StandardGSYVideoPlayer.FULLSCREEN_TAG);
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
