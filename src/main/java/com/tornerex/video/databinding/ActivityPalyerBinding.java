/*
 * Binds the activity_palyer layout, whose one required child is a StandardGSYVideoPlayer found by
 * ID under a ConstraintLayout root. inflate builds the root and passes it to bind. bind returns
 * the binding, or throws NullPointerException naming the video_player ID when the player view is
 * absent.
 */
package com.tornerex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.video.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Layout "activity_palyer".
 *
 * @see R.layout#activity_palyer
 */
public final class ActivityPalyerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null once construction succeeds, since bind returns only after the lookup has found it.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    private ActivityPalyerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityPalyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityPalyerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the result. With attachToParent true the root is added
        // afterwards, so parent must be non-null.
        View root = inflater.inflate(R.layout.activity_palyer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityPalyerBinding bind(@NonNull View rootView) {
        // Look up the required child view; if missing, it is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.video_player;
            StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityPalyerBinding((ConstraintLayout) rootView, videoPlayer);
        }
        // Reached only after the break, with id still holding the player's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
