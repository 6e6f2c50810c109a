/*
 * Supplies ViewPager2 pages from a list of title entries, one page per entry. Page 0 is an
 * IndexContentFragment that is handed its entry, and every other position gets a HomeFragment.
 * Each fragment it creates is kept in a map keyed by position, so a later request for the same
 * position returns that instance.
 */
package com.tornerex.video.adapter;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tornerex.video.bean.Title;
import com.tornerex.video.fragment.HomeFragment;
import com.tornerex.video.fragment.IndexContentFragment;

import java.util.List;

public class IndexContentAdapter extends FragmentStateAdapter {
    protected final List<Title.DataBean> list;
    /**
     * Position-to-fragment cache filled by createFragment; nothing in this class removes entries.
     */
    protected final ArrayMap<Integer, Fragment> fms = new ArrayMap<>();

    public IndexContentAdapter(FragmentActivity fragmentActivity, List<Title.DataBean> list) {
        super(fragmentActivity);
        this.list = list;
    }

    public Title.DataBean getItem(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Example: a second call for position 0 returns the stored IndexContentFragment instead of
        // building a new one.
        if (fms.get(position) != null) {
            return fms.get(position);
        }

        Fragment fragment;
        // Only the first page receives its data entry. HomeFragment pages are built without one.
        if (position == 0) {
            fragment = new IndexContentFragment();
            ((IndexContentFragment) fragment).setItem(getItem(position));
        } else {
            fragment = new HomeFragment();
        }


        fms.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
