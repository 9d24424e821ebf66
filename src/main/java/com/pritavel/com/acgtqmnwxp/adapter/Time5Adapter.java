/*
 * Binds each JwxsModel to an hourly forecast cell.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.JwxsModel;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

/**
 * Hourly forecast cells: hour, weather icon and temperature.
 */
public class Time5Adapter extends BaseQuickAdapter<JwxsModel, BaseViewHolder> {
    public Time5Adapter(List<JwxsModel> jwxsModels) {
        super(R.layout.item_weather_hour, jwxsModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwxsModel item) {
        helper.setText(R.id.tv_time, item.getTime());
        // getIcon is used directly as a drawable resource id.
        helper.setImageResource(R.id.iv, item.getIcon());
        // The temperature is shown with a degree sign appended.
        helper.setText(R.id.tv_temp, item.getTemp() + "°");
    }
}
