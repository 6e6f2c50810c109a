/*
 * Sets up the selector that content pages use to pick row presenters: a ListRow is mapped to a
 * TypeZeroListRowPresenter whose items are drawn by TypeZeroContentPresenter.
 */
package com.tornerex.video.content;

import androidx.leanback.widget.ListRow;

import com.tornerex.video.base.BasePresenterSelector;
import com.tornerex.video.presenter.TypeZeroContentPresenter;
import com.tornerex.video.presenter.row.ContentListRowPresenter;
import com.tornerex.video.presenter.row.TypeZeroListRowPresenter;

/**
 * 内容页面列表的适配器选择器
 */
public class ContentPresenterSelector extends BasePresenterSelector {

    public ContentPresenterSelector() {
        ContentListRowPresenter contentPresenter = new ContentListRowPresenter();
        contentPresenter.setShadowEnabled(false);
        contentPresenter.setSelectEffectEnabled(false);
        contentPresenter.setKeepChildForeground(false);

        TypeZeroListRowPresenter typeZeroPresenter = new TypeZeroListRowPresenter();
        // Shadows, leanback's selection dimming and keeping children in the foreground are all
        // turned off before the presenter is registered.
        typeZeroPresenter.setShadowEnabled(false);
        typeZeroPresenter.setSelectEffectEnabled(false);
        typeZeroPresenter.setKeepChildForeground(false);

        addClassPresenter(ListRow.class, typeZeroPresenter, TypeZeroContentPresenter.class);
    }
}
