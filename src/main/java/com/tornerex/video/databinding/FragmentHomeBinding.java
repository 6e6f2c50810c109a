/*
 * Binds the fragment_home layout, whose one required child is a TabVerticalGridView with the
 * hg_content ID under a ConstraintLayout root. inflate creates the root and passes it to bind.
 * bind returns the binding, or throws NullPointerException naming hg_content if that view is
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
import com.tornerex.video.widgets.TabVerticalGridView;

/**
 * Layout "fragment_home".
 *
 * @see R.layout#fragment_home
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabVerticalGridView hgContent;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TabVerticalGridView hgContent) {
        this.rootView = rootView;
        this.hgContent = hgContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value. With attachToParent true the root is
        // added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentHomeBinding bind(@NonNull View rootView) {
        // Look up the required child view; if missing, it is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.hg_content;
            // A view with this ID but of another class throws ClassCastException at this
            // assignment instead of being reported missing.
            TabVerticalGridView hgContent = ViewBindings.findChildViewById(rootView, id);
            if (hgContent == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if fragment_home's root is not a
            // ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, hgContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
