/*
 * Robolectric tests of the index content pages and of the presenter selector. The first test puts
 * a ViewPager2 with an IndexContentAdapter over two titles and checks which fragment each page
 * gets. It also checks that Up from the first content row returns focus to the title bar. The
 * others show that OtherContentFragment inflates an empty layout and that BasePresenterSelector
 * chooses by a row's item presenter.
 */
package com.tornerex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.viewpager2.widget.ViewPager2;

import com.tornerex.video.activity.MainActivity;
import com.tornerex.video.adapter.IndexContentAdapter;
import com.tornerex.video.base.BasePresenterSelector;
import com.tornerex.video.bean.Title;
import com.tornerex.video.fragment.HomeFragment;
import com.tornerex.video.fragment.IndexContentFragment;
import com.tornerex.video.fragment.OtherContentFragment;
import com.tornerex.video.presenter.TypeLinearContentPresenter;
import com.tornerex.video.presenter.TypeZeroContentPresenter;
import com.tornerex.video.presenter.row.ContentListRowPresenter;
import com.tornerex.video.presenter.row.TypeZeroListRowPresenter;
import com.tornerex.video.utils.LocalJsonResolutionUtil;
import com.tornerex.video.widgets.BorderConstraintLayout;
import com.tornerex.video.widgets.SuperRedVideoPlayer;
import com.tornerex.video.widgets.TabVerticalGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexContentTest {

    /**
     * The name goes into the JSON text unescaped, so it must not contain quotes or backslashes.
     */
    private static Title.DataBean title(String name) {
        return LocalJsonResolutionUtil.JsonToObject("{\"name\":\"" + name + "\"}", Title.DataBean.class);
    }

    @Test
    public void firstPageShowsContentRowsAndUpGoesToTitleBar() throws Exception {
        MainActivity activity = App.launch();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setId(ViewGroup.generateViewId());
        IndexContentAdapter adapter = new IndexContentAdapter(activity, List.of(title("推荐"), title("主页")));
        activity.addContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(adapter);
        // FragmentStateAdapter tags its page fragments "f" plus the item id, which is the position
        // by default, so f0 is the first page.
        App.settle(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(first instanceof IndexContentFragment);
        // Page 1 is only created here to check its type, not shown.
        assertTrue(adapter.createFragment(1) instanceof HomeFragment);

        TabVerticalGridView rows = first.getView().findViewById(R.id.hg_content);
        // Waits until the second row is laid out, so both rows can be inspected.
        App.settle(() -> rows.getLayoutManager().findViewByPosition(1) != null);
        ViewGroup linearRow = (ViewGroup) rows.getLayoutManager().findViewByPosition(0);
        assertTrue(linearRow.findViewById(R.id.video_player) instanceof SuperRedVideoPlayer);
        ViewGroup cardRow = (ViewGroup) rows.getLayoutManager().findViewByPosition(1);
        BorderConstraintLayout card = findCard(cardRow);
        // Focusing a card inside the grid makes the Up key reach the grid's dispatchKeyEvent, and
        // selecting position 0 meets its first-row condition.
        card.requestFocus();
        rows.setSelectedPosition(0);
        App.press(activity, KeyEvent.KEYCODE_DPAD_UP);
        // hasFocus is true when the title bar or any of its children holds focus.
        assertTrue(activity.getHorizontalGridView().hasFocus());
    }

    /**
     * Depth-first search that returns the first BorderConstraintLayout it meets, or null when
     * there is none. A matching view is returned before its own children are searched.
     */
    private static BorderConstraintLayout findCard(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof BorderConstraintLayout) {
                return (BorderConstraintLayout) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                BorderConstraintLayout card = findCard((ViewGroup) group.getChildAt(i));
                if (card != null) {
                    return card;
                }
            }
        }
        return null;
    }

    @Test
    public void otherContentShowsItsOwnLayout() throws Exception {
        MainActivity activity = App.launch();
        OtherContentFragment other = new OtherContentFragment();
        other.setItem(title("其他"));
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.top, other).commitNow();
        assertEquals(0, ((ViewGroup) other.getView()).getChildCount());
        assertEquals(null, other.getView().findViewById(R.id.hg_content));
    }

    @Test
    public void presenterIsChosenByItemClassThenByRowItemPresenter() {
        Presenter linearRows = new ContentListRowPresenter();
        Presenter cardRows = new TypeZeroListRowPresenter();
        // An empty anonymous subclass, because BasePresenterSelector is abstract.
        BasePresenterSelector selector = new BasePresenterSelector() {
        };
        // Both presenters are registered for ListRow, so the choice falls to the presenter class
        // of each row's adapter.
        selector.addClassPresenter(ListRow.class, linearRows, TypeLinearContentPresenter.class);
        selector.addClassPresenter(ListRow.class, cardRows, TypeZeroContentPresenter.class);
        // Both rows are empty, so the selector asks their adapters with null. An
        // ArrayObjectAdapter built with one presenter returns that presenter for any item,
        // including null.
        ListRow cards = new ListRow(new ArrayObjectAdapter(new TypeZeroContentPresenter()));
        ListRow linear = new ListRow(new ArrayObjectAdapter(new TypeLinearContentPresenter()));
        assertSame(cardRows, selector.getPresenter(cards));
        assertSame(linearRows, selector.getPresenter(linear));
    }
}
