/*
 * Lists News titles in a RecyclerView using item_top_news_list rows. Each holder is given a click
 * callback when it is created. The holder reports its current adapter position, and the adapter
 * turns that into a NewsDetailActivity launch carrying the item's id under "newsId". When a row
 * gains focus, its title is marked selected and its point view pressed; both are cleared when
 * focus leaves.
 */
package com.tornerex.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerex.video.R;
import com.tornerex.video.activity.NewsDetailActivity;
import com.tornerex.video.bean.News;

import java.util.List;

public class TopNewsListAdapter extends RecyclerView.Adapter<TopNewsListAdapter.NewsListViewHolder> {
    private static final String TAG = "TopNewsListAdapter";
    private final Context context;
    /**
     * Kept by reference. A null list means zero rows.
     */
    private List<News> data;

    public TopNewsListAdapter(Context context, List<News> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public NewsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_news_list, parent, false);
        // The callback reads the adapter's list when the click happens, so it indexes the current
        // data with the position the holder reports.
        NewsListViewHolder viewHolder = new NewsListViewHolder(itemView, new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra("newsId", data.get(position).getId());
                context.startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsListViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");
        // Only the title is bound. The point view changes only through the focus listener.
        News news = data.get(position);
        holder.tvTitle.setText(news.getTitle());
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
     * 自定义一个接口
     */
    interface MyItemClickListener {
        /**
         * Receives the clicked row view and the holder's adapter position at the time of the
         * click.
         */
        void onItemClick(View view, int position);
    }

    public static class NewsListViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public View pointView;

        public NewsListViewHolder(@NonNull View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);
            pointView = itemView.findViewById(R.id.point);
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus is mirrored into the selected and pressed states and cleared again
                    // when focus leaves.
                    tvTitle.setSelected(hasFocus);
                    pointView.setPressed(hasFocus);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets a holder be built without a listener, in which case
                    // clicks do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemView, getAdapterPosition());
                    }

                }
            });
        }
    }
}
