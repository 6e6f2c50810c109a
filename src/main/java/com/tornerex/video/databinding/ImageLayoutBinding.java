/*
 * Binds the image_layout layout; with no required children, the binding holds only the root
 * ConstraintLayout that getRoot returns.
 */
package com.tornerex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornerex.video.R;

/**
 * Layout "image_layout".
 *
 * @see R.layout#image_layout
 */
public final class ImageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ImageLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the root as the result. Attaching is done by hand afterwards,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ImageLayoutBinding bind(@NonNull View rootView) {
        // Casting null does not throw in Java, so this check is what stops a null root from
        // producing a binding with a null getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        return new ImageLayoutBinding((ConstraintLayout) rootView);
    }
}
