/*
 * Presenter that inflates an item_card view for each card. Binding only logs the item's string
 * form, so no item data reaches the view.
 */
package com.tornerex.video.presenter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.tornerex.video.R;

public class TypeZeroContentPresenter extends Presenter {

    /**
     * Adds no fields to the base holder; TypeLinearContentPresenter also uses it.
     */
    public static class ViewHolder extends Presenter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context mContext;
    private static final String TAG = "TypeZeroContentPresenter";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The first parent's context is kept and used for every later inflation.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A null item throws NullPointerException here.
        Log.d("onBindViewHolder:", item.toString());
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

}
