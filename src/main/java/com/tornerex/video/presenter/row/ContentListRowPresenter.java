package com.tornerex.video.presenter.row;

import com.tornerex.video.base.BaseListRowPresenter;

/**
 * 内容页面的列表行
 */
public class ContentListRowPresenter extends BaseListRowPresenter {
}
