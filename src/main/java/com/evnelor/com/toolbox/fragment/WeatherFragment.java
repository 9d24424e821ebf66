/*
 * Shows current conditions plus hourly and daily forecasts for one city, and lets the user change
 * that city. initView restores province, city code and name from a preferences store, sets up the
 * two forecast grids with empty adapters and calls fetchWeather; its Retrofit callback passes the
 * parsed model to showWeather, which fills the views. Tapping the title opens an address picker.
 * onCityPicked and saveCity persist the new city and post a CityEvent, and loadCity, subscribed to
 * that event, updates the code and name and fetches again. cityNum, cityName and province are
 * shared by all of these steps.
 */
package com.evnelor.com.toolbox.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.pritavel.com.acgtqmnwxp.api.WeatherApi;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.DateWeatherAdapter;
import com.pritavel.com.acgtqmnwxp.adapter.Time5Adapter;
import com.pritavel.com.acgtqmnwxp.support.CityDatabase;
import com.pritavel.com.acgtqmnwxp.support.ContentFetcher;
import com.pritavel.com.acgtqmnwxp.support.StringPrefs;
import com.pritavel.com.acgtqmnwxp.support.WindDirection;
import com.pritavel.com.acgtqmnwxp.decoration.GridSpaceItemDecoration;
import com.pritavel.com.acgtqmnwxp.entity.JwtModel;
import com.pritavel.com.acgtqmnwxp.entity.JwxsModel;
import com.pritavel.com.acgtqmnwxp.entity.WeatherInfoBean;
import com.pritavel.com.acgtqmnwxp.entity.XmWeatherModel;
import com.pritavel.com.acgtqmnwxp.entity.event.CityEvent;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

import jzfd.asskvif.cprzbkz.R;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class WeatherFragment extends AdFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_sd)
    TextView tvSd;
    @BindView(R.id.tv_fk)
    TextView tvFk;
    @BindView(R.id.tv_tq)
    TextView tvTq;
    @BindView(R.id.day_5)
    RecyclerView day5;
    @BindView(R.id.date_weather)
    RecyclerView dateWeather;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Defaults used until prefs hold a saved city; initView reads each key with these values as
     * fallbacks.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String cityName = "北京";
    private StringPrefs prefs;
    private Time5Adapter hourlyAdapter;
    private DateWeatherAdapter dateWeatherAdapter;

    private void saveCity() {
        // Looks up the code by city name only; this local shadows the field until the lookup
        // succeeds. An empty or null code leaves prefs, the title and the field cityNum unchanged.
        String cityNum = CityDatabase.findCityCode(cityName);

        if (TextUtils.isEmpty(cityNum)) {
            return;
        }

        this.cityNum = cityNum;

        // All three keys are written before the event is posted, so a receiver that reads prefs
        // sees the new city.
        prefs.putString("weather_province", province);
        prefs.putString("weather_city_num", this.cityNum);
        prefs.putString("weather_city", cityName);

        tvTitle.setText(cityName);
        // saveCity does not fetch by itself; new data arrives through loadCity when this event
        // reaches it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CityEvent(cityNum, cityName));
    }

    private void onCityPicked(ProvinceEntity provinceEntity, CityEntity cityEntity,
                              com.github.gzuliyujiang.wheelpicker.entity.CountyEntity countyEntity) {
        province = provinceEntity.getName();
        // The county is ignored; without a city entity, the city name is derived from the province
        // name.
        cityName = cityEntity != null
                ? cityEntity.getName() : ContentFetcher.getCityByProvince(provinceEntity.getName());
        saveCity();
    }

    private void showWeather(XmWeatherModel weatherModel) {
        XmWeatherModel.CurrentModel.TemperatureModel temperature = weatherModel.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike = weatherModel.getCurrent().getFeelsLike();
        String temp = temperature.getValue();
        feelsLike.getUnit();
        feelsLike.getValue();

        // The weather code in the response selects a row of the local WeatherInfoBean table; that
        // row's description fills tvTq, and its numeric code picks the icon below.
        WeatherInfoBean weatherInfo = LitePal.where("code =?", weatherModel.getCurrent().getWeather())
                .findFirst(WeatherInfoBean.class);
        tvTq.setText(weatherInfo.getWea());
        int imgId;
        // Code 0 gets icon04, the codes listed next get icon02 or icon03, and any other code, such
        // as 1, 2, 18 or anything above 28, falls to icon01.
        switch (weatherInfo.getCode()) {
            case 0:
                imgId = R.mipmap.weather_icon04;
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                imgId = R.mipmap.weather_icon02;
                break;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                imgId = R.mipmap.weather_icon03;
                break;
            default:
                imgId = R.mipmap.weather_icon01;
                break;
        }
        iv.setImageResource(imgId);

        tvTemp.setText(temp);
        weatherModel.getCurrent().getPressure().getValue().toString();
        tvQy.setText(weatherModel.getCurrent().getPressure().getValue());

        XmWeatherModel.Wind wind = weatherModel.getCurrent().getWind();
        WindDirection windDirection = new WindDirection();
        // The direction arrives as text, is parsed to a double and is turned into a name by
        // WindDirection; a non-numeric value throws NumberFormatException here.
        String direction = windDirection.getDirectionName(Double.parseDouble(wind.getDirection().getValue()));
        // The parts are joined with no separator: a speed of 3.4 with unit m/s gives the direction
        // name followed by 3.4m/s.
        String fk = direction + wind.getSpeed().getValue() + wind.getSpeed().getUnit();
        tvFk.setText(fk);

        // Example: a humidity value of 65 is shown as 65%.
        String sd = weatherModel.getCurrent().getHumidity().getValue() + "%";
        tvSd.setText(sd);

        List<JwxsModel> jwxsModels = ContentFetcher.toHourlyList(
                weatherModel.getForecastHourly().getTemperature(),
                weatherModel.getForecastHourly().getWeather());

        // The daily rows reuse the wind and humidity strings just written to tvFk and tvSd, so
        // those views must be filled before this call.
        List<JwtModel> jwtModels = ContentFetcher.toDailyList(
                weatherModel.getForecastDaily(), tvFk.getText().toString(), tvSd.getText().toString());

        hourlyAdapter.setList(jwxsModels);
        dateWeatherAdapter.setList(jwtModels);
    }

    private void fetchWeather() {
        // A new Retrofit client is built on every fetch; the base URL can be overridden through
        // the weather.url system property.
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        retrofit.addConverterFactory(GsonConverterFactory.create());
        Retrofit client = retrofit.build();

        // The location is sent as weathercn: plus the city code, so the default becomes
        // weathercn:101010100. The call is queued and returns at once.
        client.create(WeatherApi.class).getWeather("0", "0",
                "weathercn:" + cityNum, "1",
                "YOUR_APP_KEY", "YOUR_SIGN", "false",
                "zh_cn").enqueue(new Callback<XmWeatherModel>() {
            // Retrofit on Android runs both callbacks on the main thread, so the toasts and
            // showWeather can touch views without switching threads.
            @Override
            public void onFailure(retrofit2.Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(retrofit2.Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                // Only 2xx responses reach showWeather; any other status shows the same error
                // toast as a network or parse failure.
                if (response.isSuccessful()) {
                    showWeather(response.body());
                } else {
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void showCityPicker() {
        com.github.gzuliyujiang.wheelpicker.AddressPicker picker = new com.github.gzuliyujiang.wheelpicker.AddressPicker(activity);
        picker.setAddressMode(1);

        // The listener receives the province, city and county entities in that order.
        picker.setOnAddressPickedListener((p, cp, cc) -> onCityPicked(p, cp, cc));
        picker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    protected void initView() {
        // Prefs are opened before anything reads province, cityNum or cityName, because each read
        // uses the current field value as its default.
        prefs = new StringPrefs(activity, "weather_radar");

        province = prefs.getString("weather_province", province);
        cityNum = prefs.getString("weather_city_num", cityNum);
        cityName = prefs.getString("weather_city", cityName);

        String format = "HH";
        // The hour is read in 24-hour form to choose the period label, then the clock is shown in
        // 12-hour form: at 14:05 this gives getTimePeriod(14), a space, and 02:05.
        String h = ContentFetcher.formatNow(format);
        String time = ContentFetcher.getTimePeriod(Integer.parseInt(h)) + " " + ContentFetcher.formatNow("hh:mm");
        tvTime.setText(time);
        tvTitle.setText(cityName);

        // Five columns for the hourly row and three for the daily grid, whose decoration uses the
        // same span count.
        day5.setLayoutManager(new GridLayoutManager(activity, 5));
        dateWeather.setLayoutManager(new GridLayoutManager(activity, 3));
        dateWeather.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 17),
                QMUIDisplayHelper.dp2px(context, 24)));

        // Both adapters start empty and are filled only when a fetch succeeds.
        hourlyAdapter = new Time5Adapter(new ArrayList<>());
        dateWeatherAdapter = new DateWeatherAdapter(new ArrayList<>());
        day5.setAdapter(hourlyAdapter);
        dateWeather.setAdapter(dateWeatherAdapter);

        fetchWeather();
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. It changes only the code and name, not
     * province or prefs, and starts the fetch before updating the title.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void loadCity(CityEvent event) {
        cityNum = event.getCityNum();
        cityName = event.getCity();
        fetchWeather();
        tvTitle.setText(cityName);
    }

    @OnClick
    public void onClick(View v) {
        // Only tv_title is wired to this method, and the id check keeps any other view from
        // opening the picker.
        if (v.getId() == R.id.tv_title) {
            showCityPicker();
        }
    }
}
