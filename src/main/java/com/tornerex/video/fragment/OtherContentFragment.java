/*
 * Inherits IndexContentFragment's attach and onViewCreated steps, so setItem is still required,
 * but it inflates fragment_other afresh on each call, with no caching and no initView, so it
 * builds no rows.
 */
package com.tornerex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornerex.video.R;

public class OtherContentFragment extends IndexContentFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other, container, false);
    }
}
