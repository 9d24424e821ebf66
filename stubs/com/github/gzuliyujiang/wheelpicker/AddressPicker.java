package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for AndroidPicker's AddressPicker (not served by any registry; a plain stand-in
 * dialog, not its wheels): a list of provinces, then the picked province's cities; the listener
 * gets both (a region without cities is picked with no city).
 */
public class AddressPicker {
    /**
     * A fixed, short list in which each row is a region followed by its cities. AndroidPicker
     * loads full national address data, so any region not listed here cannot be picked.
     */
    private static final String[][] PROVINCES = {
            {"北京市", "北京市"}, {"上海市", "上海市"}, {"天津市", "天津市"}, {"重庆市", "重庆市"},
            {"广东省", "广州市", "深圳市", "珠海市"}, {"浙江省", "杭州市", "宁波市", "温州市"},
            {"江苏省", "南京市", "苏州市", "无锡市"}, {"山东省", "济南市", "青岛市"}, {"福建省", "福州市", "厦门市"},
            {"湖北省", "武汉市", "宜昌市"}, {"湖南省", "长沙市"}, {"四川省", "成都市", "绵阳市"},
            {"陕西省", "西安市"}, {"辽宁省", "沈阳市", "大连市"}, {"河南省", "郑州市"}, {"云南省", "昆明市"},
            {"香港特别行政区"}, {"澳门特别行政区"}, {"台湾省"}};
    private final Activity activity;
    private OnAddressPickedListener listener;
    private int addressMode;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The mode is stored but never read, so this stub always asks for a province and then a city
     * and never a county. In AndroidPicker the mode decides which levels are offered.
     */
    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[PROVINCES.length];
        for (int i = 0; i < PROVINCES.length; i++) {
            names[i] = PROVINCES[i][0];
        }
        new AlertDialog.Builder(activity).setTitle("选择省份").setItems(names, (dialog, which) -> {
            List<CityEntity> cities = new ArrayList<>();
            for (int i = 1; i < PROVINCES[which].length; i++) {
                cities.add(new CityEntity(PROVINCES[which][i]));
            }
            ProvinceEntity province = new ProvinceEntity(PROVINCES[which][0]);
            if (cities.isEmpty()) {
                listener.onAddressPicked(province, null, null);
                return;
            }
            String[] cityNames = new String[cities.size()];
            for (int i = 0; i < cityNames.length; i++) {
                cityNames[i] = cities.get(i).getName();
            }
            new AlertDialog.Builder(activity).setTitle(province.getName()).setItems(cityNames,
                    (cityDialog, city) -> listener.onAddressPicked(province, cities.get(city), null)).show();
        }).show();
    }
}
