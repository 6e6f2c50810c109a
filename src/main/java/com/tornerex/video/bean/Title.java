/*
 * Holds title names: only the nested DataBean carries a field, filled by Gson.
 */
package com.tornerex.video.bean;

/**
 * 首页标题
 */
public class Title {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
