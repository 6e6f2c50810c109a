/*
 * Robolectric tests of the two paged list pages reached from the title bar: one press right opens
 * the hot news page and two open the video category page. Each test waits for a first page of 20
 * items. The tests check clicks, that selecting past the midpoint loads the next and last page,
 * and that the page counter then stops at 2. They also check how paging behaves after the activity
 * or the fragment's view is re-created. select waits long enough for a request started by a
 * selection to be answered.
 */
package com.tornerex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.tornerex.video.activity.MainActivity;
import com.tornerex.video.activity.NewsDetailActivity;
import com.tornerex.video.activity.PlayerActivity;
import com.tornerex.video.fragment.NewsListFragment;
import com.tornerex.video.fragment.VideoListFragment;
import com.tornerex.video.viewmodel.HotListViewModel;
import com.tornerex.video.viewmodel.VideoListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListPagesTest {
    private MainActivity activity;
    private Fragment page;

    /** Moves the title selection right as often as given and waits for that page's first 20 items. */
    private VerticalGridView open(int rights, Class<? extends Fragment> type) throws Exception {
        // Each call launches a new MainActivity and keeps it, and the page found, in fields for
        // the test.
        activity = App.launch();
        for (int i = 0; i < rights; i++) {
            App.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        page = fragment(type);
        VerticalGridView grid = grid(page);
        App.settle(() -> grid.getAdapter().getItemCount() == 20);
        return grid;
    }

    /** The first page of the type that the activity shows. */
    private Fragment fragment(Class<? extends Fragment> type) throws Exception {
        // The page fragment may appear only after later looper passes.
        App.settle(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // get() would throw on an empty result, but the settle above has ensured a match exists.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static VerticalGridView grid(Fragment page) {
        return page.getView().findViewById(R.id.article_news_container);
    }

    /** Selects the position and waits for the answer that it may ask for. */
    private static void select(VerticalGridView grid, int position) throws Exception {
        grid.setSelectedPosition(position);
        // The selection may take effect only after a layout pass, hence the wait.
        App.settle(() -> grid.getSelectedPosition() == position);
        // The real sleep gives a request started by the selection time to reach the server;
        // settle(() -> true) then idles the looper once so its answer is applied.
        Thread.sleep(200);
        App.settle(() -> true);
    }

    @Test
    public void hotNewsPageShowsHotListAndOpensDetail() throws Exception {
        VerticalGridView grid = open(1, NewsListFragment.class);
        TextView title = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.title);
        assertEquals("城市地铁新线开通", title.getText().toString());
        grid.getLayoutManager().findViewByPosition(1).performClick();
        Intent detail = App.started(activity);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second item's newsId in the sample data is 2.
        assertEquals(2, detail.getIntExtra("newsId", -1));
    }

    @Test
    public void hotNewsPageLoadsNextPagePastHalfUntilTheLastPage() throws Exception {
        VerticalGridView grid = open(1, NewsListFragment.class);
        HotListViewModel model = new ViewModelProvider(page).get(HotListViewModel.class);
        // 20 items make 5 rows of 4: the next page loads from position 12 on.
        select(grid, 11);
        // Position 11 is still below the threshold, so no request is sent and the count stays 20.
        assertEquals(20, grid.getAdapter().getItemCount());
        select(grid, 12);
        // The second page adds 3 items, 23 in all, and is the last one, so hasMore turns false.
        App.settle(() -> grid.getAdapter().getItemCount() == 23);
        assertFalse(model.hasMore.getValue());
        select(grid, 22);
        // Selecting near the end of the last page sends no third request: the page stays 2 and the
        // count stays 23.
        assertEquals(2, model.page.get());
        assertEquals(23, grid.getAdapter().getItemCount());
    }

    @Test
    public void categoryPageShowsItsVideosAndOpensPlayer() throws Exception {
        VerticalGridView grid = open(2, VideoListFragment.class);
        grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.card_container).performClick();
        Intent player = App.started(activity);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("午间快讯", player.getStringExtra("title"));
    }

    @Test
    public void categoryPageLoadsNextPagePastHalfUntilTheLastPage() throws Exception {
        VerticalGridView grid = open(2, VideoListFragment.class);
        VideoListViewModel model = new ViewModelProvider(page).get(VideoListViewModel.class);
        select(grid, 11);
        assertEquals(20, grid.getAdapter().getItemCount());
        select(grid, 12);
        // This category's second page adds 4 items, 24 in all.
        App.settle(() -> grid.getAdapter().getItemCount() == 24);
        assertFalse(model.hasMore.getValue());
        select(grid, 23);
        assertEquals(2, model.page.get());
    }

    @Test
    public void pagesRecreatedAfterPagingStartAgainFromTheFirstPage() throws Exception {
        // The hot news page and the 国内 page each load their second page.
        VerticalGridView hotGrid = open(1, NewsListFragment.class);
        select(hotGrid, 12);
        App.settle(() -> hotGrid.getAdapter().getItemCount() == 23);
        select(hotGrid, 0);
        App.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        VerticalGridView videoGrid = grid(fragment(VideoListFragment.class));
        App.settle(() -> videoGrid.getAdapter().getItemCount() == 20);
        select(videoGrid, 12);
        App.settle(() -> videoGrid.getAdapter().getItemCount() == 24);
        select(videoGrid, 0);

        // fragment() and the grids below read this new activity from the field.
        activity = App.recreate();
        Fragment hot = fragment(NewsListFragment.class);
        Fragment videos = fragment(VideoListFragment.class);
        HotListViewModel hotModel = new ViewModelProvider(hot).get(HotListViewModel.class);
        VideoListViewModel videoModel = new ViewModelProvider(videos).get(VideoListViewModel.class);
        // After re-creation both pages are expected to load again from the start. The wait is on
        // both refreshing flags, and each grid then holds only a first page of 20.
        App.settle(() -> !hotModel.refreshing.getValue() && !videoModel.refreshing.getValue());
        assertEquals(20, grid(hot).getAdapter().getItemCount());
        assertEquals(20, grid(videos).getAdapter().getItemCount());
    }

    @Test
    public void listPagesKeepPagingAfterTheirViewIsRecreated() throws Exception {
        // Both page types run in one test, each with its own fresh launch.
        for (Class<? extends Fragment> type : List.of(NewsListFragment.class, VideoListFragment.class)) {
            VerticalGridView grid = open(type == NewsListFragment.class ? 1 : 2, type);
            // Detach and attach destroy and rebuild the fragment's view while the fragment and its
            // view model stay.
            activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            App.settle(() -> !grid.isLayoutRequested());
            select(grid, 12);
            // Any count above 20 shows that the next page still loads once the view is back.
            App.settle(() -> grid.getAdapter().getItemCount() > 20);
        }
    }
}
