/*
 * Fills ClockListView rows from a list of ClockBean: each row shows the alarm time, its repeat
 * text, and a switch reflecting whether the alarm is on. The list is the caller's own, so after
 * changing it the caller must notify the adapter.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.entity.ClockBean;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

/**
 * Alarm rows for ClockListView: time, repeat and whether the alarm is on (shown, not toggled here).
 */
public class ClockAdapter extends BaseAdapter {
    private final Context context;
    private final List<ClockBean> clocks;

    public ClockAdapter(Context context, List<ClockBean> clocks) {
        this.context = context;
        this.clocks = clocks;
    }

    @Override
    public int getCount() {
        return clocks.size();
    }

    @Override
    public Object getItem(int position) {
        return clocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's stable id is the alarm's id from the clocks table.
        return clocks.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, and all three views are set on every call, so a recycled row shows no
        // values from its last alarm.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_clock, parent, false);
        }
        ClockBean clock = clocks.get(position);
        ((TextView) convertView.findViewById(R.id.item_clock_time)).setText(clock.getTime());
        ((TextView) convertView.findViewById(R.id.item_clock_repeat)).setText(clock.getRepeat());
        ((CompoundButton) convertView.findViewById(R.id.item_clock_switch)).setChecked(clock.getIsSwitchOn() == 1);
        return convertView;
    }
}
