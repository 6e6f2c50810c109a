/*
 * Presenter whose views each embed a video player. The player is given one fixed HLS stream when
 * the view is created, and binding ignores the item, so every item shows that same stream.
 */
package com.tornerex.video.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.tornerex.video.R;
import com.tornerex.video.widgets.SuperRedVideoPlayer;

public class TypeLinearContentPresenter extends Presenter {

    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context of the first parent is kept and reused for all later inflations.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_linear, parent, false);
        SuperRedVideoPlayer videoPlayer = view.findViewById(R.id.video_player);
        // setUp runs only on creation, not on bind, so recycled views keep the stream they were
        // created with.
        videoPlayer.setUp("http://hls.cntv.lxdns.com/asp/hls/main/0303000a/3/default/978a64ddd3a1caa85ae70a23414e6540/main.m3u8", true, "");
        // Reuses TypeZeroContentPresenter's holder, which only wraps the view.
        return new TypeZeroContentPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

}
