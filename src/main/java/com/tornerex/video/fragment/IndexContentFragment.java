/*
 * Fills a leanback vertical grid with two rows, each a ListRow whose own adapter holds the single
 * item 1, shown by TypeLinearContentPresenter and then TypeZeroContentPresenter. The root view is
 * inflated, and initView run, once per instance. initView links the grid to MainActivity's
 * horizontal tab grid and wraps an ArrayObjectAdapter, which uses ContentPresenterSelector, in an
 * ItemBridgeAdapter.
 */
package com.tornerex.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;

import com.tornerex.video.R;
import com.tornerex.video.activity.MainActivity;
import com.tornerex.video.bean.Title;
import com.tornerex.video.content.ContentPresenterSelector;
import com.tornerex.video.presenter.TypeLinearContentPresenter;
import com.tornerex.video.presenter.TypeZeroContentPresenter;
import com.tornerex.video.widgets.TabVerticalGridView;

public class IndexContentFragment extends Fragment {

    private MainActivity mActivity;
    private TabVerticalGridView mVerticalGridView;
    private ArrayObjectAdapter mAdapter;
    private View mRootView;
    private Title.DataBean item;

    public void setItem(Title.DataBean item) {
        this.item = item;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setItem must be called before the view is created, because the name is read here without
        // a null check.
        Log.d("onViewCreated",item.getName());


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, container, false);
            initView();
        }
        return mRootView;
    }

    private void initView() {

        mVerticalGridView = mRootView.findViewById(R.id.hg_content);
        // mActivity is already set here, because onAttach runs before onCreateView.
        mVerticalGridView.setTabView(mActivity.getHorizontalGridView());

        //分类
        ContentPresenterSelector presenterSelector = new ContentPresenterSelector();
        mAdapter = new ArrayObjectAdapter(presenterSelector);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(mAdapter);
        mVerticalGridView.setAdapter(adapter);
        addLinearItem();
        addViewItem();
    }

    private void addLinearItem() {
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new TypeLinearContentPresenter());
        ListRow listRow = new ListRow(listRowAdapter);
        addWithTryCatch(listRow);
        // The row's only content is the Integer 1, added after the row has been placed in the
        // outer adapter.
        listRowAdapter.add(1);
    }

    private void addViewItem() {
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new TypeZeroContentPresenter());
        ListRow listRow = new ListRow(listRowAdapter);
        addWithTryCatch(listRow);
        listRowAdapter.add(1);
    }

    /**
     * While the grid is computing its layout, the object is dropped and not retried, and any
     * exception is printed and swallowed, so a row can be left out with no error reaching the
     * caller.
     */
    private void addWithTryCatch(Object obj) {
        try {
            if (!mVerticalGridView.isComputingLayout()) {
                mAdapter.add(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
