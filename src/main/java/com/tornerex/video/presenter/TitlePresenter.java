/*
 * Leanback presenter that draws a row title. It inflates the tv_main_title layout once per view
 * and, on bind, puts a VideoNewsCategory's category name into its text view.
 */
package com.tornerex.video.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.tornerex.video.R;
import com.tornerex.video.bean.VideoNewsCategory;

/**
 * @ClassName TitlePresenter.java
 * @Description 首页行标题
 */
public class TitlePresenter extends Presenter {

    /**
     * Caches the TextView lookup once per inflated view, so binding a recycled view does not
     * search the layout again.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private final TextView mTvMainTitle;

        ViewHolder(View view) {
            super(view);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the hosting grid adds the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_main_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items of any other type leave the view untouched, so a recycled view keeps the title it
        // showed before.
        if (item instanceof VideoNewsCategory) {
            ((ViewHolder) viewHolder).mTvMainTitle.setText(((VideoNewsCategory) item).getCategoryName());
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

}
