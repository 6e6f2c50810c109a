/*
 * Binds the fragment_news_list layout, exposing its single required child, a VerticalGridView with
 * ID article_news_container, alongside the root ConstraintLayout. inflate builds the root and
 * delegates to bind. bind returns a binding only if that child is found, and otherwise throws
 * NullPointerException carrying the ID's resource name.
 */
package com.tornerex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.video.R;

/**
 * Layout "fragment_news_list".
 *
 * @see R.layout#fragment_news_list
 */
public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerticalGridView articleNewsContainer;

    private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull VerticalGridView articleNewsContainer) {
        this.rootView = rootView;
        this.articleNewsContainer = articleNewsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; adding getRoot to a container is left to the caller.
     */
    public static @NonNull FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root. When attachToParent is true the root is
        // added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentNewsListBinding bind(@NonNull View rootView) {
        // Look up the required child view; if missing, it is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.article_news_container;
            VerticalGridView articleNewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (articleNewsContainer == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentNewsListBinding((ConstraintLayout) rootView, articleNewsContainer);
        }
        // Reached only through the break, so id is article_news_container's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
