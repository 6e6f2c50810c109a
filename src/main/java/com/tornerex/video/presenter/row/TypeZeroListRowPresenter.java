/*
 * Row presenter that tunes each row's grid when its view holder is initialized. It sets the gap
 * between items to 24dp converted to pixels and scrolls the row only as far as needed to bring the
 * focused item into view.
 */
package com.tornerex.video.presenter.row;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.tornerex.video.base.BaseListRowPresenter;
import com.tornerex.video.utils.FontDisplayUtil;

public class TypeZeroListRowPresenter extends BaseListRowPresenter {

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder viewHolder = (ListRowPresenter.ViewHolder) holder;
        // The 24dp is scaled to pixels with the grid's own context, so the gap follows the device
        // density.
        viewHolder.getGridView().setHorizontalSpacing(FontDisplayUtil.dip2px(viewHolder.getGridView().getContext(), 24.0F));
        viewHolder.getGridView().setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM);
        viewHolder.getHeaderViewHolder();
        // The listener belongs to the presenter, which every row shares, and is replaced each time
        // a row initializes.
        setOnItemViewClickedListener(new BaseOnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
            }
        });
    }
}
