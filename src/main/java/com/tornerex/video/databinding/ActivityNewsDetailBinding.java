/*
 * Binds the activity_news_detail layout to eleven typed, non-null fields: a WebView, five
 * TextViews, four ImageViews and a ProgressBar under a ConstraintLayout root. Either inflate
 * overload builds the root and hands it to bind. bind tries the IDs in a fixed order and builds
 * the binding only after every lookup succeeds. A missing view stops the lookups at once and
 * throws NullPointerException with that ID's resource name, so callers never get a binding with a
 * null field.
 */
package com.tornerex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.video.R;

/**
 * Layout "activity_news_detail".
 *
 * @see R.layout#activity_news_detail
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView content;

    @NonNull
    public final TextView createdAt;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView moveDown;

    @NonNull
    public final ImageView moveUp;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textMoveDown;

    @NonNull
    public final TextView textMoveUp;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView title;

    private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull WebView content, @NonNull TextView createdAt,
                                      @NonNull ImageView imageView, @NonNull ImageView imageView2,
                                      @NonNull ImageView moveDown, @NonNull ImageView moveUp,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull TextView textMoveDown, @NonNull TextView textMoveUp,
                                      @NonNull TextView textView, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.createdAt = createdAt;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.moveDown = moveDown;
        this.moveUp = moveUp;
        this.progressBar = progressBar;
        this.textMoveDown = textMoveDown;
        this.textMoveUp = textMoveUp;
        this.textView = textView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached with no parent; the caller must add getRoot to a container itself.
     */
    public static @NonNull ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflated root as the return value, and a given parent still
        // supplies the root's layout params. When attachToParent is true the root is added by
        // hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityNewsDetailBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below, with
        // id still set to the ID that failed.
        missingId:
        {
            // The order here decides which ID is reported when several are missing: with both
            // content and title absent, the message names content.
            id = R.id.content;
            WebView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.created_at;
            TextView createdAt = ViewBindings.findChildViewById(rootView, id);
            if (createdAt == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.move_down;
            ImageView moveDown = ViewBindings.findChildViewById(rootView, id);
            if (moveDown == null) {
                break missingId;
            }

            id = R.id.move_up;
            ImageView moveUp = ViewBindings.findChildViewById(rootView, id);
            if (moveUp == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_move_down;
            TextView textMoveDown = ViewBindings.findChildViewById(rootView, id);
            if (textMoveDown == null) {
                break missingId;
            }

            id = R.id.text_move_up;
            TextView textMoveUp = ViewBindings.findChildViewById(rootView, id);
            if (textMoveUp == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivityNewsDetailBinding((ConstraintLayout) rootView, content, createdAt,
                    imageView, imageView2, moveDown, moveUp, progressBar, textMoveDown, textMoveUp,
                    textView, title);
        }
        // getResourceName turns the int ID into its full resource name for the message; it throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
