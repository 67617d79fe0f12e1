/*
 * Binds the activity_call_scheduler layout to typed fields. Its LinearLayout root holds a
 * CollapsibleCalendar, a RecyclerView and three TextViews. inflate creates the view tree and
 * defers to bind, which looks up all six children in field order. bind throws a
 * NullPointerException naming the first child that is absent, and otherwise builds the instance
 * through the private constructor. The root is cast to LinearLayout only when the instance is
 * built.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.collapseCalender.widget.CollapsibleCalendar;

public final class ActivityCallSchedulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with the generic findViewById, so a view under this id that is not a CollapsibleCalendar
   * fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CollapsibleCalendar collapsibleCalendar;

  /**
   * A child found by id. It is a separate object from rootView unless the root itself carries
   * ll_call_scd, since findViewById checks the root first.
   */
  @NonNull
  public final LinearLayout llCallScd;

  @NonNull
  public final RecyclerView rvCallSch;

  @NonNull
  public final TextView tvCallScdMonth;

  @NonNull
  public final TextView tvCallScdToday;

  @NonNull
  public final TextView tvCallScdWeek;

  /**
   * Private, so bind is the only caller. It stores each reference without checking it.
   */
  private ActivityCallSchedulerBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsibleCalendar collapsibleCalendar, @NonNull LinearLayout llCallScd,
      @NonNull RecyclerView rvCallSch, @NonNull TextView tvCallScdMonth,
      @NonNull TextView tvCallScdToday, @NonNull TextView tvCallScdWeek) {
    this.rootView = rootView;
    this.collapsibleCalendar = collapsibleCalendar;
    this.llCallScd = llCallScd;
    this.rvCallSch = rvCallSch;
    this.tvCallScdMonth = tvCallScdMonth;
    this.tvCallScdToday = tvCallScdToday;
    this.tvCallScdWeek = tvCallScdWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and addView does the attaching. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_call_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallSchedulerBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break, it identifies the missing view for
    // the message.
    int id;
    missingId: {
      // Ids are read from two R classes. The first three come from this package's R.id, and
      // the three TextViews from com.fenleza.teleHealth.R.id. Each id must exist in the
      // class it is read from.
      id = R.id.collapsibleCalendar;
      CollapsibleCalendar collapsibleCalendar = rootView.findViewById(id);
      if (collapsibleCalendar == null) {
        break missingId;
      }

      id = R.id.ll_call_scd;
      LinearLayout llCallScd = rootView.findViewById(id);
      if (llCallScd == null) {
        break missingId;
      }

      id = R.id.rv_call_sch;
      RecyclerView rvCallSch = rootView.findViewById(id);
      if (rvCallSch == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_call_scd_month;
      TextView tvCallScdMonth = rootView.findViewById(id);
      if (tvCallScdMonth == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_call_scd_today;
      TextView tvCallScdToday = rootView.findViewById(id);
      if (tvCallScdToday == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_call_scd_week;
      TextView tvCallScdWeek = rootView.findViewById(id);
      if (tvCallScdWeek == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups pass. A root of another type
      // therefore throws ClassCastException here, not the missing-view exception.
      return new ActivityCallSchedulerBinding((LinearLayout) rootView, collapsibleCalendar,
          llCallScd, rvCallSch, tvCallScdMonth, tvCallScdToday, tvCallScdWeek);
    }
    // For example, if rv_call_sch is absent, the lookups for the three TextViews never run and the
    // message names rv_call_sch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
