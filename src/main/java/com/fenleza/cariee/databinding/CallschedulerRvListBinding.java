/*
 * Binds a list-row layout with a LinearLayout root and three text views for a date, a description
 * and a provider. The inflate overloads inflate the row and hand it to bind, which looks up the
 * three views in that order and builds the binding. The first absent view stops the lookups, and
 * its resource name is reported in a NullPointerException.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class CallschedulerRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallScdRvDate;

  @NonNull
  public final TextView tvCallScdRvDes;

  @NonNull
  public final TextView tvCallScdRvProv;

  private CallschedulerRvListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCallScdRvDate, @NonNull TextView tvCallScdRvDes,
      @NonNull TextView tvCallScdRvProv) {
    this.rootView = rootView;
    this.tvCallScdRvDate = tvCallScdRvDate;
    this.tvCallScdRvDes = tvCallScdRvDes;
    this.tvCallScdRvProv = tvCallScdRvProv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallschedulerRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallschedulerRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row itself is bound; with a parent given, the parent still
    // supplies the layout params a RecyclerView-style container needs.
    View root = inflater.inflate(R.layout.callscheduler_rv_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallschedulerRvListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after this block can name whichever view was
    // missing.
    missingId: {
      id = com.fenleza.teleHealth.R.id.tv_call_scd_rv_date;
      TextView tvCallScdRvDate = rootView.findViewById(id);
      if (tvCallScdRvDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_call_scd_rv_des;
      TextView tvCallScdRvDes = rootView.findViewById(id);
      if (tvCallScdRvDes == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_call_scd_rv_prov;
      TextView tvCallScdRvProv = rootView.findViewById(id);
      if (tvCallScdRvProv == null) {
        break missingId;
      }

      // Reached only with all three text views present; the root must be a LinearLayout.
      return new CallschedulerRvListBinding((LinearLayout) rootView, tvCallScdRvDate,
          tvCallScdRvDes, tvCallScdRvProv);
    }
    // For example, a row missing only tv_call_scd_rv_prov passes the date and description lookups,
    // and the error names the provider ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
