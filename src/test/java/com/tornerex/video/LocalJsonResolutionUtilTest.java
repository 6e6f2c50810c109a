package com.tornerex.video;

import static org.junit.Assert.assertEquals;

import com.tornerex.video.bean.Title;
import com.tornerex.video.utils.LocalJsonResolutionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalJsonResolutionUtilTest {

    @Test
    public void readsJsonAssetIntoObject() {
        String json = LocalJsonResolutionUtil.getJson(RuntimeEnvironment.getApplication(), "title.json");
        assertEquals("{  \"name\": \"首页\"}", json);
        assertEquals("首页", LocalJsonResolutionUtil.JsonToObject(json, Title.DataBean.class).getName());
    }
}
