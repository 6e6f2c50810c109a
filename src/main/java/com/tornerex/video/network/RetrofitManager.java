/*
 * Builds a Retrofit that parses answers with Gson and turns every service method declared as
 * returning LiveData into a LiveData of ApiResponse. The request is sent when that LiveData first
 * becomes active. A success and a failure both post a value, so an observer hears once from each
 * call whatever the outcome, and never gets null.
 */
package com.tornerex.video.network;

import androidx.lifecycle.LiveData;

import com.tornerex.video.network.api.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit behind LiveService: Gson answers, each call handed back as a LiveData.
 */
public class RetrofitManager {

    /**
     * A new Retrofit is built on each call; nothing is cached here.
     */
    public static Retrofit get(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
    }

    /**
     * The request is sent when the LiveData first becomes active, and its answer is posted to it.
     * A failed request posts an ApiResponse without data.
     */
    private static class LiveDataCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapters for return types that are not
            // LiveData.
            if (getRawType(returnType) != LiveData.class) {
                return null;
            }
            // The LiveData's type argument, for example ApiResponse<List<News>>, is the type Gson
            // parses the body into. A raw LiveData with no type argument is not a
            // ParameterizedType, and this cast throws.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<ApiResponse<Object>, LiveData<ApiResponse<Object>>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public LiveData<ApiResponse<Object>> adapt(Call<ApiResponse<Object>> call) {
                    return new LiveData<ApiResponse<Object>>() {
                        // onActive runs again each time the LiveData regains an active observer,
                        // and a Retrofit Call can be enqueued only once. This flag makes only the
                        // first activation send the request.
                        private final AtomicBoolean started = new AtomicBoolean(false);

                        @Override
                        protected void onActive() {
                            if (!started.compareAndSet(false, true)) {
                                return;
                            }
                            call.enqueue(new Callback<ApiResponse<Object>>() {
                                @Override
                                public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                                    ApiResponse<Object> body = response.body();
                                    // A response with no converted body, such as a non-2xx status,
                                    // posts an empty ApiResponse rather than null.
                                    postValue(body != null ? body : new ApiResponse<>());
                                }

                                @Override
                                public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                                    // Network and parsing failures post the same empty answer, so
                                    // a caller can tell failure only by the missing data.
                                    postValue(new ApiResponse<>());
                                }
                            });
                        }
                    };
                }
            };
        }
    }
}
