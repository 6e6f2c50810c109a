/*
 * Binds the activity_main layout to typed fields: a TabHorizontalGridView, a ViewPager, an
 * ImageView and the top container. inflate creates the root and passes it to bind, which looks
 * each child up by ID and returns a binding only when all three are found. Otherwise it throws
 * NullPointerException naming the missing ID, so a layout that has lost a view fails at bind time
 * rather than on first use.
 */
package com.tornerex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tornerex.video.R;
import com.tornerex.video.widgets.TabHorizontalGridView;

/**
 * Layout "activity_main".
 *
 * @see R.layout#activity_main
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabHorizontalGridView hgTitle;

    @NonNull
    public final ViewPager mainViewPager;

    @NonNull
    public final ImageView qrcode;

    /**
     * Not looked up by ID: bind reuses the root itself, so top and getRoot return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout top;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TabHorizontalGridView hgTitle, @NonNull ViewPager mainViewPager,
                                @NonNull ImageView qrcode, @NonNull ConstraintLayout top) {
        this.rootView = rootView;
        this.hgTitle = hgTitle;
        this.mainViewPager = mainViewPager;
        this.qrcode = qrcode;
        this.top = top;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root instead of the parent, while a
        // given parent still supplies layout params. Because of this, attachToParent true requires
        // a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityMainBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // id always holds the ID being looked up, so a break leaves it naming the first view that
        // was not found.
        missingId:
        {
            id = R.id.hg_title;
            TabHorizontalGridView hgTitle = ViewBindings.findChildViewById(rootView, id);
            if (hgTitle == null) {
                break missingId;
            }

            id = R.id.main_view_pager;
            ViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewPager == null) {
                break missingId;
            }

            id = R.id.qrcode;
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here rather than
            // being reported as missing.
            ConstraintLayout top = (ConstraintLayout) rootView;

            return new ActivityMainBinding((ConstraintLayout) rootView, hgTitle, mainViewPager,
                    qrcode, top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
