/*
 * Shows VideoNews items as item_vedio_list cards with a title, duration text and a Glide-loaded
 * thumbnail. Focusing a card switches its shadow colour, selected state and stroke width (dp_3
 * versus dp_1) together, and losing focus restores all three. Clicking a card starts
 * PlayerActivity with the item's content and title as extras. Both listeners are attached once
 * when a holder is created and find the item when the event fires.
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
import com.tornerex.video.activity.PlayerActivity;
import com.tornerex.video.bean.VideoNews;
import com.google.android.material.card.MaterialCardView;
import com.google.common.base.Strings;
import com.lihang.ShadowLayout;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder> {
    private static final String TAG = "VideoListAdapter";
    private final Context context;
    /**
     * Held by reference. A null list gives an item count of zero.
     */
    private List<VideoNews> data;

    public VideoListAdapter(Context context, List<VideoNews> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public VideoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vedio_list, parent, false);
        VideoListAdapter.VideoListViewHolder viewHolder = new VideoListViewHolder(itemView);

        // Both containers are looked up once here and captured by the focus listener, which then
        // updates them without further lookups.
        ShadowLayout shadowContainer = itemView.findViewById(R.id.shadow_container);
        MaterialCardView cardContainer = itemView.findViewById(R.id.card_container);

        cardContainer.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Each branch sets shadow colour, selection and stroke together, so no part of the
                // previous focus state is left behind.
                shadowContainer.setShadowColor(context.getResources().getColor(R.color.item_shadow_selected));
                cardContainer.setSelected(true);
                cardContainer.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_3));
            } else {
                shadowContainer.setShadowColor(context.getResources().getColor(R.color.item_shadow_unselected));
                cardContainer.setSelected(false);
                cardContainer.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
            }
        });

        cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time because holders are recycled across items.
                int position = viewHolder.getAdapterPosition();
                if (data != null) {
                    VideoNews video = data.get(position);
                    Intent intent = new Intent(parent.getContext(), PlayerActivity.class);
                    // The player receives only the content and title, under the "content" and
                    // "title" keys. No id is passed.
                    intent.putExtra("content", video.getContent());
                    intent.putExtra("title", video.getTitle());
                    context.startActivity(intent);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");
        VideoNews video = data.get(position);
        holder.tvTitle.setText(video.getTitle());
        // A null or empty duration hides the text with INVISIBLE rather than GONE, so the view
        // keeps its space and the card does not reflow. For example, "" hides it while "03:21"
        // shows it.
        if (Strings.isNullOrEmpty(video.getTimes())) {
            holder.tvTimes.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again in this branch because a recycled holder may still be
            // INVISIBLE from an item that had no duration.
            holder.tvTimes.setVisibility(View.VISIBLE);
            holder.tvTimes.setText(video.getTimes());
        }
        Glide.with(holder.itemView).load(video.getThumb()).into(holder.ivCover);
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
     * Caches the title, cover and duration views once per holder.
     */
    static class VideoListViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivCover;
        TextView tvTimes;

        public VideoListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);
            ivCover = itemView.findViewById(R.id.cover);
            tvTimes = itemView.findViewById(R.id.tv_video_duration);
        }
    }
}
