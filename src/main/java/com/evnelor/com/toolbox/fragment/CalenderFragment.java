/*
 * Shows a month calendar and the notes saved for the chosen day, and labels days that have notes
 * in red. The calendar listener turns each newly selected date into a yyyy-MM-dd key and a lunar
 * month-day string, then reloads the list for that key; onResume reloads it again. The add button
 * and list taps only set pendingAction or selectedRecord and then call showAd. onLazyLoad later
 * posts handlePendingAction, which opens LogActivity for a new note or for the tapped record and
 * then clears both fields.
 */
package com.evnelor.com.toolbox.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.necer.entity.Lunar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;
import com.pritavel.com.acgtqmnwxp.activity.LogActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.LogAdapter;
import com.pritavel.com.acgtqmnwxp.entity.RecordModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import org.joda.time.LocalDate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jzfd.asskvif.cprzbkz.R;

import org.litepal.LitePal;

public class CalenderFragment extends AdFragment {

    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private LogAdapter logAdapter;

    /**
     * Query key matched against the date column in loadRecords; the listener stores it in
     * yyyy-MM-dd form.
     */
    private String selectedDate;
    /**
     * Lunar month and day strings joined together, passed to LogActivity when a new note is
     * created.
     */
    private String selectedLunarDate;
    /**
     * Record tapped in the list; non-null tells handlePendingAction to open it.
     */
    private RecordModel selectedRecord;

    //1 表示点击添加按钮；其他值表示点击 item
    private int pendingAction = -1;

    /**
     * Newest first by id, limited to rows whose date equals selectedDate; setList replaces the
     * list being shown.
     */
    private void loadRecords() {
        List<RecordModel> recordModels = LitePal.order("id desc").where("date=?", selectedDate).find(RecordModel.class);
        Log.d("89757", "loadData: " + recordModels);
        logAdapter.setList(recordModels);
    }

    /**
     * Builds a date-to-label map and a date-to-colour map from every record, so the painter draws
     * the label in red in place of the lunar text. Records that share a date overwrite one key,
     * leaving one entry per day; with no records nothing is set. It runs only from initView, so
     * notes added later are marked only when the view is built again.
     */
    private void markRecordDates() {
        List<RecordModel> recordModels = LitePal.findAll(RecordModel.class);
        if (recordModels.size() > 0) {
            Map<String, String> holiday = new HashMap<>();
            Map<String, Integer> holidayColor = new HashMap<>();

            for (RecordModel record : recordModels) {
                InnerPainter painter = (InnerPainter) miui10Calendar.getCalendarPainter();
                holiday.put(record.getDate(), "笔记");
                painter.setReplaceLunarStrMap(holiday);
                holidayColor.put(record.getDate(), Color.RED);
                painter.setReplaceLunarColorMap(holidayColor);
            }
        }
    }

    private void handlePendingAction() {
        // Item taps never set pendingAction, so the else branch depends on the reset to -1 below.
        if (pendingAction == 1) {
            LogActivity.startNew(context, selectedDate, selectedLunarDate);
        } else {
            if (selectedRecord != null) {
                LogActivity.startWithRecord(context, selectedRecord);
            }
        }
        selectedRecord = null;
        pendingAction = -1;
    }

    private void onAddClick(View v) {
        pendingAction = 1;
        showAd();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedRecord = logAdapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calender;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        List<String> pointList = Arrays.asList(
                "2018-10-01",
                "2018-11-19",
                "2018-11-20",
                "2018-05-23",
                "2019-01-01",
                "2018-12-23"
        );
        miui10Calendar.setCheckMode(com.necer.enumeration.CheckModel.SINGLE_DEFAULT_CHECKED);
        ((InnerPainter) miui10Calendar.getCalendarPainter()).setPointList(pointList);

        Lunar lunar = CalendarUtil.getCalendarDate(new LocalDate()).lunar;
        selectedDate = lunar.lunarMonthStr + lunar.lunarDayStr;

        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {

            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate sDate, DateChangeBehavior dateChangeBehavior) {

                // A null date clears the heading but keeps the previous selectedDate and list.
                if (sDate != null) {
                    Lunar lunar = CalendarUtil.getCalendarDate(sDate).lunar;

                    selectedLunarDate = lunar.lunarMonthStr + lunar.lunarDayStr;

                    // For one day the heading reads 2019年01月01日 while the query key becomes
                    // 2019-01-01.
                    tvDate.setText(sDate.toString("yyyy年MM月dd日"));
                    selectedDate = sDate.toString("yyyy-MM-dd");
                    loadRecords();
                } else {
                    tvDate.setText("");
                }
            }
        });

        qibAdd.setOnClickListener(v -> onAddClick(v));

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new LogAdapter();
        rv.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        logAdapter.setEmptyView(R.layout.empty_view);
        loadRecords();
        markRecordDates();

    }

    @Override
    protected void onLazyLoad() {
        flFeed.post(() -> handlePendingAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecords();
    }
}
