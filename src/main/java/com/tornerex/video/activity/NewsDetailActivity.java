/*
 * Shows one news item whose id comes from the launching Intent. initData reads "newsId", observes
 * hotDetail on the view model and asks it to load that id, with the progress bar visible until a
 * News arrives. refreshUI then sets the title and date and renders the body in a transparent
 * WebView after transformContent wraps it as a full HTML page. initViews runs before initData
 * because the observer uses the views.
 */
package com.tornerex.video.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornerex.video.R;
import com.tornerex.video.base.BaseActivity;
import com.tornerex.video.bean.News;
import com.tornerex.video.viewmodel.HotDetailViewModel;

public class NewsDetailActivity extends BaseActivity {
    private static final String TAG = "NewsDetailActivity";
    private TextView mTvTitle;
    private TextView mTvCreatedAt;
    private WebView mWvContent;
    private ProgressBar mProgressBar;
    private HotDetailViewModel hotDetailVM;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        hotDetailVM = new ViewModelProvider(this).get(HotDetailViewModel.class);
        initViews();
        initData();
    }

    private void initData() {
        // -1 marks a missing extra. In that case only a toast is shown: no observer is registered
        // and the screen stays empty.
        int newsId = getIntent().getIntExtra("newsId", -1);
        Log.d(TAG, "initData newsId: "+newsId);
        if (newsId==-1){
            Toast.makeText(NewsDetailActivity.this, "获取新闻id失败!", Toast.LENGTH_LONG).show();
            return;
        }
        hotDetailVM.hotDetail.observe(this, new Observer<News>() {
            @Override
            public void onChanged(News news) {
                // Hidden on every emission, including later refreshes.
                mProgressBar.setVisibility(View.INVISIBLE);
                refreshUI(news);
            }
        });
        mProgressBar.setVisibility(View.VISIBLE);
        hotDetailVM.refreshData(newsId);
    }

    /**
     * Wraps the body in a page with a transparent background, white text and full-width images.
     * content is passed as a format argument, not as the format, so any % in it is kept as text.
     */
    private String transformContent(String content){
        StringBuilder sb = new StringBuilder();
        String head = "<!DOCTYPE html>\n" +
                "<html lang=\"en\" style=\"background: rgba(0,0,0,0)\">\n" +
                "<head>\n" +
                "  <meta charset=\"UTF-8\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <title>热点详情</title>\n" +
                "</head>\n" +
                "<style> * { margin: 0; padding: 0; list-style: none; color: #FFF; } img { width: 100% !important; height: auto !important; margin: 0 !important;  } </style>";
        String body = "<body style=\"background: rgba(0,0,0,0)\">\n%s</body>\n</html>";
        sb.append(head);
        // Strips inline background colours so the transparent page shows through:
        // "background-color:#fff;color:red" becomes "color:red".
        sb.append(String.format(body, content.replaceAll("background-color:[^;]+;", "")));
        return sb.toString();
    }

    private void refreshUI(News news) {
        mTvTitle.setText(news.getTitle());
        // Passes four spaces and the creation date as the two format arguments of the
        // news_create_at string.
        mTvCreatedAt.setText(String.format(getString(R.string.news_create_at), "    ", news.getCreatedAt()));
        mWvContent.loadDataWithBaseURL(null, transformContent(news.getContent()),"text/html","utf-8",null);
    }

    private void initViews() {
        mTvTitle = findViewById(R.id.title);
        mTvCreatedAt = findViewById(R.id.created_at);
        mWvContent =  findViewById(R.id.content);
        // Both the colour and the background alpha are zeroed so the WebView draws nothing behind
        // the transparent HTML.
        mWvContent.setBackgroundColor(0);
        mWvContent.getBackground().setAlpha(0);
        mProgressBar =  findViewById(R.id.progressBar);
    }
}
