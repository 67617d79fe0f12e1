/*
 * Gives typed access to the views of the widget_collapsible_calendarview layout. These include the
 * custom ExpandIconView and LockScrollView widgets, the head and body tables, and the month and
 * week button groups. inflate creates the tree and passes its root to bind, which checks eleven
 * child ids in a fixed order and reaches the private constructor only when all are present.
 * layoutRoot is not looked up; it is taken from the root itself, so it refers to the same object
 * that getRoot returns.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.collapseCalender.view.ExpandIconView;
import com.fenleza.cariee.collapseCalender.view.LockScrollView;

public final class WidgetCollapsibleCalendarviewBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the same object as layoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnNextWeek;

  @NonNull
  public final ImageView btnPrevMonth;

  @NonNull
  public final ImageView btnPrevWeek;

  /**
   * Typed as ExpandIconView, so the view found under expandIcon must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandIconView expandIcon;

  @NonNull
  public final RelativeLayout layoutBtnGroupMonth;

  @NonNull
  public final RelativeLayout layoutBtnGroupWeek;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LockScrollView scrollViewBody;

  @NonNull
  public final TableLayout tableBody;

  @NonNull
  public final TableLayout tableHead;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind supplies the root view twice, once as rootView and once as layoutRoot.
   */
  private WidgetCollapsibleCalendarviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNextMonth, @NonNull ImageView btnNextWeek,
      @NonNull ImageView btnPrevMonth, @NonNull ImageView btnPrevWeek,
      @NonNull ExpandIconView expandIcon, @NonNull RelativeLayout layoutBtnGroupMonth,
      @NonNull RelativeLayout layoutBtnGroupWeek, @NonNull LinearLayout layoutRoot,
      @NonNull LockScrollView scrollViewBody, @NonNull TableLayout tableBody,
      @NonNull TableLayout tableHead, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnNextWeek = btnNextWeek;
    this.btnPrevMonth = btnPrevMonth;
    this.btnPrevWeek = btnPrevWeek;
    this.expandIcon = expandIcon;
    this.layoutBtnGroupMonth = layoutBtnGroupMonth;
    this.layoutBtnGroupWeek = layoutBtnGroupWeek;
    this.layoutRoot = layoutRoot;
    this.scrollViewBody = scrollViewBody;
    this.tableBody = tableBody;
    this.tableHead = tableHead;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCollapsibleCalendarviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCollapsibleCalendarviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params. Attaching happens below, so the returned view
    // stays the calendar layout root rather than the parent.
    View root = inflater.inflate(R.layout.widget_collapsible_calendarview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCollapsibleCalendarviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks stop at the first null lookup, so a layout missing several ids reports only the
      // earliest one in this order.
      id = R.id.btn_next_month;
      ImageView btnNextMonth = (ImageView) rootView.findViewById(id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_next_week;
      ImageView btnNextWeek = (ImageView) rootView.findViewById(id);
      if (btnNextWeek == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      ImageView btnPrevMonth = (ImageView) rootView.findViewById(id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_week;
      ImageView btnPrevWeek = (ImageView) rootView.findViewById(id);
      if (btnPrevWeek == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ExpandIconView expandIcon = (ExpandIconView) rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.layout_btn_group_month;
      RelativeLayout layoutBtnGroupMonth = (RelativeLayout) rootView.findViewById(id);
      if (layoutBtnGroupMonth == null) {
        break missingId;
      }

      id = R.id.layout_btn_group_week;
      RelativeLayout layoutBtnGroupWeek = (RelativeLayout) rootView.findViewById(id);
      if (layoutBtnGroupWeek == null) {
        break missingId;
      }

      // The root view itself is the layout_root view.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // Lookups resume after the root alias; id is reassigned before each lookup, so a failure
      // from here on still reports that lookup's own id.
      id = R.id.scroll_view_body;
      LockScrollView scrollViewBody = (LockScrollView) rootView.findViewById(id);
      if (scrollViewBody == null) {
        break missingId;
      }

      id = R.id.table_body;
      TableLayout tableBody = (TableLayout) rootView.findViewById(id);
      if (tableBody == null) {
        break missingId;
      }

      id = R.id.table_head;
      TableLayout tableHead = (TableLayout) rootView.findViewById(id);
      if (tableHead == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The first and ninth arguments are the same root view, cast twice to LinearLayout.
      return new WidgetCollapsibleCalendarviewBinding((LinearLayout) rootView, btnNextMonth,
          btnNextWeek, btnPrevMonth, btnPrevWeek, expandIcon, layoutBtnGroupMonth,
          layoutBtnGroupWeek, layoutRoot, scrollViewBody, tableBody, tableHead, txtTitle);
    }
    // Example: with table_head missing, all earlier lookups pass, id holds table_head, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
