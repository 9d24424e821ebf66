/*
 * Binds WeatherFragment's view fields from an inflated layout and wires the title click. The title
 * view is looked up once, so the same object is both cast to TextView and given the click
 * listener, which forwards to onClick. The other nine views are found and cast by id. A missing id
 * or a wrong view type throws during binding. unbind does nothing, so the fields and the listener
 * stay attached.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jzfd.asskvif.cprzbkz.R;

public class WeatherFragment_ViewBinding implements Unbinder {
    @UiThread
    public WeatherFragment_ViewBinding(final WeatherFragment weatherFragment, View view) {
        View view2 = Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        weatherFragment.tvTitle = Utils.castView(view2, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives before the reset posted by the
        // previous click has run.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                weatherFragment.onClick(view3);
            }
        });
        weatherFragment.tvQy = Utils.findRequiredViewAsType(view, R.id.tv_qy, "field 'tvQy'", TextView.class);
        weatherFragment.tvSd = Utils.findRequiredViewAsType(view, R.id.tv_sd, "field 'tvSd'", TextView.class);
        weatherFragment.tvFk = Utils.findRequiredViewAsType(view, R.id.tv_fk, "field 'tvFk'", TextView.class);
        weatherFragment.tvTq = Utils.findRequiredViewAsType(view, R.id.tv_tq, "field 'tvTq'", TextView.class);
        weatherFragment.day5 = Utils.findRequiredViewAsType(view, R.id.day_5, "field 'day5'", RecyclerView.class);
        weatherFragment.dateWeather = Utils.findRequiredViewAsType(view, R.id.date_weather, "field 'dateWeather'", RecyclerView.class);
        weatherFragment.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        weatherFragment.tvTemp = Utils.findRequiredViewAsType(view, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        weatherFragment.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
    }
    @Override public void unbind() {}
}
