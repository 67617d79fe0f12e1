/*
 * Gives typed access to the reports screen's button, list and text views, using the same
 * inflate-then-bind path as the other bindings here. bind checks eight child ids in turn, each
 * found view becoming a final field, and throws with the resource name of the first id that does
 * not resolve. The RecyclerView is only located, not given an adapter or layout manager, so that
 * setup is left to whoever uses the binding.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRptGetRpt;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final TextView tvRptAllPds;

  @NonNull
  public final TextView tvRptAllfts;

  @NonNull
  public final TextView tvRptFrmDate;

  @NonNull
  public final TextView tvRptToDate;

  @NonNull
  public final TextView tvRptTotal;

  @NonNull
  public final TextView tvRptTotalQty;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private ActivityReportsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRptGetRpt,
      @NonNull RecyclerView rvReports, @NonNull TextView tvRptAllPds, @NonNull TextView tvRptAllfts,
      @NonNull TextView tvRptFrmDate, @NonNull TextView tvRptToDate, @NonNull TextView tvRptTotal,
      @NonNull TextView tvRptTotalQty) {
    this.rootView = rootView;
    this.btnRptGetRpt = btnRptGetRpt;
    this.rvReports = rvReports;
    this.tvRptAllPds = tvRptAllPds;
    this.tvRptAllfts = tvRptAllfts;
    this.tvRptFrmDate = tvRptFrmDate;
    this.tvRptToDate = tvRptToDate;
    this.tvRptTotal = tvRptTotal;
    this.tvRptTotalQty = tvRptTotalQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind needs. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left only through a break, so reaching the code after it means id holds the
    // missing view's id.
    missingId: {
      // The order matters only for error reporting: the first failing id, starting with
      // btn_rpt_getRpt, is the one named in the exception.
      id = com.fenleza.teleHealth.R.id.btn_rpt_getRpt;
      Button btnRptGetRpt = rootView.findViewById(id);
      if (btnRptGetRpt == null) {
        break missingId;
      }

      id = R.id.rv_reports;
      RecyclerView rvReports = rootView.findViewById(id);
      if (rvReports == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_rpt_allPds;
      TextView tvRptAllPds = rootView.findViewById(id);
      if (tvRptAllPds == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_rpt_allfts;
      TextView tvRptAllfts = rootView.findViewById(id);
      if (tvRptAllfts == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_rpt_frmDate;
      TextView tvRptFrmDate = rootView.findViewById(id);
      if (tvRptFrmDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_rpt_toDate;
      TextView tvRptToDate = rootView.findViewById(id);
      if (tvRptToDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_rpt_total;
      TextView tvRptTotal = rootView.findViewById(id);
      if (tvRptTotal == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_rpt_totalQty;
      TextView tvRptTotalQty = rootView.findViewById(id);
      if (tvRptTotalQty == null) {
        break missingId;
      }

      // Casting the root assumes that the top element of activity_reports is a RelativeLayout; any
      // other type throws ClassCastException.
      return new ActivityReportsBinding((RelativeLayout) rootView, btnRptGetRpt, rvReports,
          tvRptAllPds, tvRptAllfts, tvRptFrmDate, tvRptToDate, tvRptTotal, tvRptTotalQty);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
