/*
 * Holds one shared int constant, TAG_FEATURE_POSITION, set to zero.
 */
package com.tornerex.video.utils;

public class Constants {
    public  static final int TAG_FEATURE_POSITION = 0;
}
