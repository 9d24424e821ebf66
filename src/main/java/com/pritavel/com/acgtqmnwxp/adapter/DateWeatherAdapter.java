/*
 * Shows one row for each day's weather: an icon, the weekday, the date, and two temperatures
 * written as a range in °C.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.JwtModel;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class DateWeatherAdapter extends BaseQuickAdapter<JwtModel, BaseViewHolder> {
    public DateWeatherAdapter(List<JwtModel> jwtModels) {
        super(R.layout.item_weather_date, jwtModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwtModel item) {
        // Only position 0 gets a special background; every other row is set back to none, so a
        // recycled row loses it.
        if (helper.getAdapterPosition()==0){
            helper.setBackgroundResource(R.id.bg,R.mipmap.main1_item_bg01);
        } else {
            helper.setBackgroundResource(R.id.bg,0);
        }
        // getIcnum is used directly as a drawable resource id.
        helper.setImageResource(R.id.iv_tq,item.getIcnum());
        helper.setText(R.id.tv_week,item.getTimeweek());
        helper.setText(R.id.tv_date,item.getTimedate());
        // For example, getZgwd 30 and getZdwd 22 show as "30/22°C".
        helper.setText(R.id.tv_wd,item.getZgwd()+"/"+item.getZdwd()+"°C");
    }
}
