/*
 * Draws one month as a table of week rows beneath a row of US weekday names. In state 1 every row
 * but weekPosition is hidden. After the constructor, month always stays on the 1st of the shown
 * month, so its weekday fixes the column of every day. render rebuilds all rows from it, while
 * showState only changes which rows and which group of arrows are visible. Moving by month or
 * week, selecting a day and changing the today colours all end in render or showState, and the
 * listener hears of each change.
 */
package com.fenleza.cariee.collapseCalender.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenleza.cariee.R;
import com.fenleza.cariee.databinding.DayLayoutBinding;
import com.fenleza.cariee.databinding.LayoutDayOfWeekBinding;
import com.fenleza.cariee.databinding.WidgetCollapsibleCalendarviewBinding;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar that collapses to one week. State 0 shows the whole month with month arrows,
 * state 1 only the week of the selected day with week arrows. Today is selected at the start;
 * tapping a day of the shown month selects it and tells the listener.
 */
public class CollapsibleCalendar extends LinearLayout {

    /**
     * On a tap, onDaySelect and then onItemClick with the tapped cell are called before the
     * redraw. onDataUpdate is called after every render, and onWeekChange gets the new week row.
     */
    public interface CalendarListener {
        void onDaySelect();

        void onItemClick(View v);

        void onDataUpdate();

        void onMonthChange();

        void onWeekChange(int position);
    }

    private final WidgetCollapsibleCalendarviewBinding binding;
    /**
     * Set to day 1 in the constructor and only ever moved by whole months afterwards, which weekOf
     * and render depend on.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Fixed when the view is built; it is not read again afterwards.
     */
    private final Day today;
    private Day selectedDay;
    private int state = 0;
    /**
     * Zero-based row of the shown month that stays visible in state 1.
     */
    private int weekPosition;
    /**
     * A colour resource id, resolved through ContextCompat only when a cell is drawn.
     */
    private int todayItemTextColor = R.color.colorPrimary;
    /**
     * Null until it is set, and a null drawable leaves today's cell with no background.
     */
    private Drawable todayItemBackgroundDrawable;
    private CalendarListener listener;

    public CollapsibleCalendar(Context context) {
        this(context, null);
    }

    public CollapsibleCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = WidgetCollapsibleCalendarviewBinding.inflate(inflater, this, true);
        // Today is read before the calendar is moved to the 1st, while it still holds the current
        // date.
        today = new Day(month.get(Calendar.YEAR), month.get(Calendar.MONTH), month.get(Calendar.DAY_OF_MONTH));
        selectedDay = today;
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Computed only after the move to day 1, because weekOf takes its column offset from the
        // 1st.
        weekPosition = weekOf(today.getDay());

        TableRow head = new TableRow(context);
        // The array is indexed by Calendar's weekday constants 1 to 7; its entry 0 is unused.
        String[] names = DateFormatSymbols.getInstance(Locale.US).getShortWeekdays();
        for (int weekday = Calendar.SUNDAY; weekday <= Calendar.SATURDAY; weekday++) {
            TextView name = LayoutDayOfWeekBinding.inflate(inflater, head, true).txtDayOfWeek;
            name.setText(names[weekday]);
        }
        binding.tableHead.addView(head);
        // The transition animates rows shown or hidden by showState when expanding and collapsing.
        binding.tableBody.setLayoutTransition(new LayoutTransition());

        binding.btnPrevMonth.setOnClickListener(v -> moveMonth(-1));
        binding.btnNextMonth.setOnClickListener(v -> moveMonth(1));
        binding.btnPrevWeek.setOnClickListener(v -> moveWeek(-1));
        binding.btnNextWeek.setOnClickListener(v -> moveWeek(1));
        binding.expandIcon.setOnClickListener(v -> {
            if (state == 0) collapse(400);
            else expand(400);
        });
        render();
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public Day getSelectedDay() {
        return selectedDay;
    }

    public int getState() {
        return state;
    }

    /**
     * No range check is made. showState treats any value other than 0 like 1, hiding every row but
     * weekPosition.
     */
    public void setState(int state) {
        this.state = state;
        showState();
    }

    public void expand(int duration) {
        // The duration is set on the transition before the row visibility changes, so it applies
        // to this toggle.
        binding.tableBody.getLayoutTransition().setDuration(duration);
        setState(0);
    }

    public void collapse(int duration) {
        binding.tableBody.getLayoutTransition().setDuration(duration);
        setState(1);
    }

    public void setExpandIconVisible(boolean visible) {
        binding.expandIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /** A colour resource, as the screens pass it (e.g. R.color.black). */
    public int getTodayItemTextColor() {
        return todayItemTextColor;
    }

    public void setTodayItemTextColor(int todayItemTextColor) {
        this.todayItemTextColor = todayItemTextColor;
        render();
    }

    public void setTodayItemBackgroundDrawable(Drawable drawable) {
        todayItemBackgroundDrawable = drawable;
        render();
    }

    /** Row of the shown month that holds the given day of it. */
    private int weekOf(int dayOfMonth) {
        // Adds the 1st's column to the day's offset and divides by 7. For a month starting on
        // Wednesday the column is 3: day 4 gives 6/7 = 0, the first row, and day 5 gives 7/7 = 1,
        // the second row.
        return (month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + dayOfMonth - 1) / 7;
    }

    private int weeks() {
        // The row of the last day, plus one. A 31-day month starting on Saturday gives (6 + 30) /
        // 7 = 5, so it has 6 rows.
        return weekOf(month.getActualMaximum(Calendar.DAY_OF_MONTH)) + 1;
    }

    private void moveMonth(int by) {
        month.add(Calendar.MONTH, by);
        // Going forward starts on the first row and going back on the last, so that stepping by
        // week runs on across month edges.
        weekPosition = by > 0 ? 0 : weeks() - 1;
        render();
        if (listener != null) listener.onMonthChange();
    }

    private void moveWeek(int by) {
        int week = weekPosition + by;
        // Stepping past the first or last row moves the month instead, which places weekPosition
        // on its far row.
        if (week < 0 || week >= weeks()) {
            moveMonth(by);
        } else {
            weekPosition = week;
            showState();
        }
        // Also called after a month change, just after onMonthChange.
        if (listener != null) listener.onWeekChange(weekPosition);
    }

    private void select(Day day, View cell) {
        selectedDay = day;
        // Only days of the shown month have cells, so the row is always within that month.
        weekPosition = weekOf(day.getDay());
        if (listener != null) {
            listener.onDaySelect();
            listener.onItemClick(cell);
        }
        render();
    }

    private void render() {
        binding.txtTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime()));
        // A new month or selection is drawn at once; only expanding and collapsing animate.
        LayoutTransition transition = binding.tableBody.getLayoutTransition();
        // The saved transition is put back after showState, so rebuilt rows appear without
        // animation.
        binding.tableBody.setLayoutTransition(null);
        binding.tableBody.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Column of the 1st, from 0 for Sunday to 6 for Saturday.
        int first = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int week = 0; week < weeks(); week++) {
            TableRow row = new TableRow(getContext());
            for (int weekday = 0; weekday < 7; weekday++) {
                DayLayoutBinding item = DayLayoutBinding.inflate(inflater, row, true);
                // With first = 3, week 0 columns 0 to 2 give -2 to 0 and stay blank, and column 3
                // gives day 1.
                int dayOfMonth = week * 7 + weekday - first + 1;
                // Blank cells are still inflated and added, which keeps the seven columns in line
                // with the weekday row.
                if (dayOfMonth < 1 || dayOfMonth > last) continue;
                Day day = new Day(month.get(Calendar.YEAR), month.get(Calendar.MONTH), dayOfMonth);
                item.txtDay.setText(String.valueOf(dayOfMonth));
                // The selected highlight is checked first, so when today is also selected it shows
                // as selected.
                if (day.equals(selectedDay)) {
                    item.txtDay.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    item.txtDay.setBackgroundResource(R.color.colorPrimary);
                } else if (day.equals(today)) {
                    item.txtDay.setTextColor(ContextCompat.getColor(getContext(), todayItemTextColor));
                    item.txtDay.setBackground(todayItemBackgroundDrawable);
                } else {
                    item.txtDay.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                }
                item.getRoot().setOnClickListener(v -> select(day, v));
            }
            binding.tableBody.addView(row);
        }
        showState();
        binding.tableBody.setLayoutTransition(transition);
        // Called on every rebuild, including those caused by colour setters and by selection.
        if (listener != null) listener.onDataUpdate();
    }

    private void showState() {
        for (int week = 0; week < binding.tableBody.getChildCount(); week++) {
            binding.tableBody.getChildAt(week).setVisibility(state == 0 || week == weekPosition ? VISIBLE : GONE);
        }
        binding.layoutBtnGroupMonth.setVisibility(state == 0 ? VISIBLE : GONE);
        binding.layoutBtnGroupWeek.setVisibility(state == 0 ? GONE : VISIBLE);
        binding.expandIcon.setState(state);
    }
}
