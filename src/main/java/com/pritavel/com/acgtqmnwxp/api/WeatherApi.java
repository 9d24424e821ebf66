/*
 * Retrofit declaration of one weather endpoint. It returns a Call that the caller must execute or
 * enqueue.
 */
package com.pritavel.com.acgtqmnwxp.api;

import com.pritavel.com.acgtqmnwxp.entity.XmWeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {

    /**
     * A GET to /wtr-v3/weather/all with all eight arguments sent as query strings. The language
     * argument goes under the key "locale".
     */
    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude, @Query("longitude") String longitude,
                                              @Query("locationKey") String locationKey, @Query("days") String days,
                                              @Query("appKey") String appKey, @Query("sign") String sign,
                                              @Query("isGlobal") String isGlobal, @Query("locale") String language);

}
