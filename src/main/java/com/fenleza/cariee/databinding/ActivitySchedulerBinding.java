/*
 * Wraps the scheduler layout, a LinearLayout root holding a CollapsibleCalendar and a
 * RecyclerView, in a binding object. bind resolves those two ids in order. It returns the binding,
 * or throws a NullPointerException naming the first id that is not found.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.collapseCalender.widget.CollapsibleCalendar;

public final class ActivitySchedulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CollapsibleCalendar comes from the app's collapseCalender package and is looked up by id like
   * any other view.
   */
  @NonNull
  public final CollapsibleCalendar collapsibleCalendarView;

  @NonNull
  public final RecyclerView rvSdr;

  private ActivitySchedulerBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsibleCalendar collapsibleCalendarView, @NonNull RecyclerView rvSdr) {
    this.rootView = rootView;
    this.collapsibleCalendarView = collapsibleCalendarView;
    this.rvSdr = rvSdr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind needs, while still using the
    // parent's layout params.
    View root = inflater.inflate(R.layout.activity_scheduler, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If collapsibleCalendarView is missing, rv_sdr is never checked, and the message names
      // collapsibleCalendarView.
      id = R.id.collapsibleCalendarView;
      CollapsibleCalendar collapsibleCalendarView = rootView.findViewById(id);
      if (collapsibleCalendarView == null) {
        break missingId;
      }

      id = R.id.rv_sdr;
      RecyclerView rvSdr = rootView.findViewById(id);
      if (rvSdr == null) {
        break missingId;
      }

      // The cast assumes that activity_scheduler's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivitySchedulerBinding((LinearLayout) rootView, collapsibleCalendarView, rvSdr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
