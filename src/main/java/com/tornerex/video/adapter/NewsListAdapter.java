/*
 * Shows a list of News in a RecyclerView, one item_news_list card per entry with title, answer,
 * creation time and a Glide-loaded thumbnail. A card's stroke switches between the dip2px values
 * for 3 and 1 as it gains and loses focus. Clicking a card opens NewsDetailActivity with that
 * item's id. Listeners are attached once per created holder and resolve the position at click
 * time, so a recycled holder opens whichever item it is currently bound to.
 */
package com.tornerex.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornerex.video.R;
import com.tornerex.video.activity.NewsDetailActivity;
import com.tornerex.video.bean.News;
import com.tornerex.video.utils.FontDisplayUtil;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsListViewHolder> {
    private static final String TAG = "NewsListAdapter";
    private final Context context;
    /**
     * Kept by reference. A null list shows as zero items.
     */
    private final List<News> data;

    public NewsListAdapter(Context context, List<News> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public NewsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
        NewsListAdapter.NewsListViewHolder viewHolder = new NewsListViewHolder(itemView);

        MaterialCardView cardContainer = itemView.findViewById(R.id.card_container);

        // A focused card is outlined more heavily than unfocused ones, and losing focus restores
        // the thin stroke.
        cardContainer.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ((MaterialCardView) v).setStrokeWidth(FontDisplayUtil.dip2px(parent.getContext(), 3f));
            } else {
                ((MaterialCardView) v).setStrokeWidth(FontDisplayUtil.dip2px(parent.getContext(), 1f));
            }
        });

        cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the click happens rather than captured here, because
                // the same holder is rebound to different items as the list scrolls.
                int position = viewHolder.getAdapterPosition();
                if (data != null) {
                    News news = data.get(position);
                    int newsId = news.getId();
                    // The intent is built with the parent view's context but started through the
                    // adapter's own context.
                    Intent intent = new Intent(parent.getContext(), NewsDetailActivity.class);
                    intent.putExtra("newsId", newsId);
                    context.startActivity(intent);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsListViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");
        // Binding only sets content. Both listeners come from onCreateViewHolder, so nothing is
        // re-attached per bind.
        News news = data.get(position);
        holder.tvTitle.setText(news.getTitle());
        holder.tvAnswer.setText(news.getAnswer());
        holder.tvCreatedAt.setText(news.getCreatedAt());
        Glide.with(holder.itemView).load(news.getThumb()).into(holder.ivCover);
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    /**
     * Holds view references found once at creation, so binding does not search the layout again.
     */
    static class NewsListViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAnswer;
        TextView tvCreatedAt;
        ImageView ivCover;

        public NewsListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);
            tvAnswer = itemView.findViewById(R.id.answer);
            tvCreatedAt = itemView.findViewById(R.id.created_at);
            ivCover = itemView.findViewById(R.id.cover);
        }
    }
}
