/*
 * Inflates each of the app's view binding classes once and checks that a view field, or the root,
 * is present. A layout that fails to inflate under Robolectric throws and fails the test.
 */
package com.tornerex.video;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.tornerex.video.databinding.ActivityMainBinding;
import com.tornerex.video.databinding.ActivityNewsDetailBinding;
import com.tornerex.video.databinding.ActivityPalyerBinding;
import com.tornerex.video.databinding.FragmentHome1Binding;
import com.tornerex.video.databinding.FragmentHomeBinding;
import com.tornerex.video.databinding.FragmentNewsListBinding;
import com.tornerex.video.databinding.FragmentOtherBinding;
import com.tornerex.video.databinding.ImageLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingBindsItsLayout() {
        // An activity's inflater is used so the layouts are inflated with the activity's theme.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        assertNotNull(ActivityMainBinding.inflate(inflater).hgTitle);
        assertNotNull(ActivityNewsDetailBinding.inflate(inflater).textMoveDown);
        assertNotNull(ActivityPalyerBinding.inflate(inflater).videoPlayer);
        assertNotNull(FragmentHome1Binding.inflate(inflater).videoShadow);
        assertNotNull(FragmentHomeBinding.inflate(inflater).hgContent);
        assertNotNull(FragmentNewsListBinding.inflate(inflater).articleNewsContainer);
        // These two layouts are checked only through their root view.
        assertNotNull(FragmentOtherBinding.inflate(inflater).getRoot());
        assertNotNull(ImageLayoutBinding.inflate(inflater).getRoot());
    }
}
