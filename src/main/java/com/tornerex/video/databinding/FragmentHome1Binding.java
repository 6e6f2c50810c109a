/*
 * Binds the fragment_home1 layout to nine typed child views under a ConstraintLayout root: two
 * VerticalGridViews, a MyBannerViewPager, two MaterialCardViews, two ShadowLayouts, a TextView and
 * a SuperRedVideoPlayer. inflate builds the root and passes it to bind, which looks the children
 * up in alphabetical order of their IDs and stops at the first one missing. In that case it throws
 * NullPointerException with the missing ID's resource name; otherwise every field of the returned
 * binding is non-null.
 */
package com.tornerex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.video.R;
import com.tornerex.video.widgets.MyBannerViewPager;
import com.tornerex.video.widgets.SuperRedVideoPlayer;
import com.google.android.material.card.MaterialCardView;
import com.lihang.ShadowLayout;

/**
 * Layout "fragment_home1".
 *
 * @see R.layout#fragment_home1
 */
public final class FragmentHome1Binding implements ViewBinding {
    /**
     * Same view as the one passed to bind, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerticalGridView articleNewsContainer;

    @NonNull
    public final MyBannerViewPager banner;

    @NonNull
    public final MaterialCardView bannerCardContainer;

    @NonNull
    public final ShadowLayout bannerShadow;

    @NonNull
    public final VerticalGridView newsContainer;

    @NonNull
    public final TextView tvPlayerFullWindow;

    @NonNull
    public final MaterialCardView videoCardContainer;

    @NonNull
    public final SuperRedVideoPlayer videoPlayer;

    @NonNull
    public final ShadowLayout videoShadow;

    /**
     * Private: instances come only from bind, after each of the nine lookups has returned
     * non-null.
     */
    private FragmentHome1Binding(@NonNull ConstraintLayout rootView,
                                 @NonNull VerticalGridView articleNewsContainer,
                                 @NonNull MyBannerViewPager banner,
                                 @NonNull MaterialCardView bannerCardContainer,
                                 @NonNull ShadowLayout bannerShadow,
                                 @NonNull VerticalGridView newsContainer,
                                 @NonNull TextView tvPlayerFullWindow,
                                 @NonNull MaterialCardView videoCardContainer,
                                 @NonNull SuperRedVideoPlayer videoPlayer,
                                 @NonNull ShadowLayout videoShadow) {
        this.rootView = rootView;
        this.articleNewsContainer = articleNewsContainer;
        this.banner = banner;
        this.bannerCardContainer = bannerCardContainer;
        this.bannerShadow = bannerShadow;
        this.newsContainer = newsContainer;
        this.tvPlayerFullWindow = tvPlayerFullWindow;
        this.videoCardContainer = videoCardContainer;
        this.videoPlayer = videoPlayer;
        this.videoShadow = videoShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the caller adds getRoot to its container.
     */
    public static @NonNull FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the returned view and lets a given parent supply its
        // layout params. attachToParent true then adds the root by hand, so parent must not be
        // null in that case.
        View root = inflater.inflate(R.layout.fragment_home1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentHome1Binding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // Any failed lookup breaks out of this block to the throw, leaving id set to the ID that
        // failed.
        missingId:
        {
            // Order matters when several views are missing: with both banner and video_player
            // absent, banner is looked up first and is the one reported.
            id = R.id.article_news_container;
            VerticalGridView articleNewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (articleNewsContainer == null) {
                break missingId;
            }

            id = R.id.banner;
            MyBannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_card_container;
            MaterialCardView bannerCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerCardContainer == null) {
                break missingId;
            }

            id = R.id.banner_shadow;
            ShadowLayout bannerShadow = ViewBindings.findChildViewById(rootView, id);
            if (bannerShadow == null) {
                break missingId;
            }

            id = R.id.news_container;
            VerticalGridView newsContainer = ViewBindings.findChildViewById(rootView, id);
            if (newsContainer == null) {
                break missingId;
            }

            id = R.id.tv_player_full_window;
            TextView tvPlayerFullWindow = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerFullWindow == null) {
                break missingId;
            }

            id = R.id.video_card_container;
            MaterialCardView videoCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoCardContainer == null) {
                break missingId;
            }

            // A view with this ID that is not a SuperRedVideoPlayer throws ClassCastException at
            // this assignment rather than counting as missing.
            id = R.id.video_player;
            SuperRedVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.video_shadow;
            ShadowLayout videoShadow = ViewBindings.findChildViewById(rootView, id);
            if (videoShadow == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FragmentHome1Binding((ConstraintLayout) rootView, articleNewsContainer, banner,
                    bannerCardContainer, bannerShadow, newsContainer, tvPlayerFullWindow,
                    videoCardContainer, videoPlayer, videoShadow);
        }
        // Converts the failing int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
