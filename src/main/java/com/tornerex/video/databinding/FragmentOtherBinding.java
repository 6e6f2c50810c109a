/*
 * Binds the fragment_other layout, which has no required child views, so the binding only wraps
 * the root ConstraintLayout returned by getRoot.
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
 * Layout "fragment_other".
 *
 * @see R.layout#fragment_other
 */
public final class FragmentOtherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentOtherBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added after inflation, so parent must be non-null
        // then.
        View root = inflater.inflate(R.layout.fragment_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentOtherBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would pass the cast and
        // yield a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new FragmentOtherBinding((ConstraintLayout) rootView);
    }
}
