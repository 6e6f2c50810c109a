/*
 * Binds News items into banner pages inflated from item_home_banner. For each page it loads the
 * item's thumb into the cover image with Glide and sets the title text. Glide loads with the
 * context passed to the constructor.
 */
package com.tornerex.video.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tornerex.video.R;
import com.tornerex.video.bean.News;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class NewsBannerAdapter extends BaseBannerAdapter<News> {

    private Context mContext;

    public NewsBannerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder<News> holder, News data, int position, int pageSize) {
        // The cover and title views are looked up through the holder on every bind rather than
        // cached.
        ImageView ivCover = holder.findViewById(R.id.cover);
        Glide.with(mContext).load(data.getThumb()).into(ivCover);
        TextView tvTitle = holder.findViewById(R.id.title);
        tvTitle.setText(data.getTitle());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }
}
