/*
 * Feeds a FragmentStatePagerAdapter from a category list supplied through setData. Position 0
 * shows HomeFragment, position 1 shows NewsListFragment, and each later position shows a
 * VideoListFragment built from that category's id. The page count follows the list size, so there
 * are no pages until setData is given a list.
 */
package com.tornerex.video.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tornerex.video.bean.VideoNewsCategory;
import com.tornerex.video.fragment.HomeFragment;
import com.tornerex.video.fragment.NewsListFragment;
import com.tornerex.video.fragment.VideoListFragment;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<VideoNewsCategory> data;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new NewsListFragment();
                break;
            // From position 2 on, the category at the same index supplies the id. Entries 0 and 1
            // only count toward getCount.
            default:
                fragment = new VideoListFragment(data.get(position).getId());
                break;
        }
        return fragment;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages, covering the time before setData is called.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public void setData(List<VideoNewsCategory> data) {
        this.data = data;
    }
}
