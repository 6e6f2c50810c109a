/*
 * Generic envelope that Gson fills from every answer. A default instance, as posted on failure,
 * has null data and total 0.
 */
package com.tornerex.video.network.api;

/**
 * Every answer of the API: the data, and for the paged lists the total number of pages. A failed
 * request gives one without data.
 */
public class ApiResponse<T> {
    private T data;
    private int total;

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
