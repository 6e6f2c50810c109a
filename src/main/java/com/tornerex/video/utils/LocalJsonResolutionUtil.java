/*
 * Reads a text file from the app's assets into one string, and separately turns JSON text into an
 * object of a given class with Gson. The output of getJson can be passed to JsonToObject, and the
 * two methods share no state.
 */
package com.tornerex.video.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocalJsonResolutionUtil {

    public static String getJson(Context context,String name){
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(name),"utf-8"))) {
            String line;
            while ((line = bufferedReader.readLine()) != null){
                // readLine drops line breaks, so lines are joined with no separator. For JSON this
                // is harmless, because newlines between tokens are only whitespace.
                stringBuilder.append(line);
            }
        }catch(IOException e){
            // On a missing asset or a read error the exception is only printed, and whatever text
            // was read so far, possibly empty, is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    public static <T> T JsonToObject(String jstr, Class<T> tClass){
        Gson gson = new Gson();
        return gson.fromJson(jstr,tClass);
    }
}
