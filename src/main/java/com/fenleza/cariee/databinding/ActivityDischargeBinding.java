/*
 * Binds the discharge screen layout: six text views are looked up under a LinearLayout root and
 * held as public final fields. inflate inflates without attaching, adds the root to the parent
 * only when asked, and delegates to bind. When any lookup in bind returns null, the labeled block
 * is left early and the failing view's resource name is reported in a NullPointerException.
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

public final class ActivityDischargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDisDisChargeOne;

  @NonNull
  public final TextView tvDisDisChargeThree;

  @NonNull
  public final TextView tvDisDisChargeTwo;

  @NonNull
  public final TextView tvDisDisChargeZero;

  @NonNull
  public final TextView tvDisDisDate;

  @NonNull
  public final TextView tvDisSelProv;

  /**
   * Parameters follow the field order one, three, two, zero rather than numeric order; since all
   * are TextView, passing them in numeric order would compile and silently swap the views.
   */
  private ActivityDischargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDisDisChargeOne,
      @NonNull TextView tvDisDisChargeThree, @NonNull TextView tvDisDisChargeTwo,
      @NonNull TextView tvDisDisChargeZero, @NonNull TextView tvDisDisDate,
      @NonNull TextView tvDisSelProv) {
    this.rootView = rootView;
    this.tvDisDisChargeOne = tvDisDisChargeOne;
    this.tvDisDisChargeThree = tvDisDisChargeThree;
    this.tvDisDisChargeTwo = tvDisDisChargeTwo;
    this.tvDisDisChargeZero = tvDisDisChargeZero;
    this.tvDisDisDate = tvDisDisDate;
    this.tvDisSelProv = tvDisSelProv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDischargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDischargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discharge, parent, false);
    // No null check precedes addView, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDischargeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow that same order, so with both the one and zero views missing, the exception
      // names the one id.
      id = com.fenleza.teleHealth.R.id.tv_dis_disCharge_one;
      TextView tvDisDisChargeOne = rootView.findViewById(id);
      if (tvDisDisChargeOne == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_dis_disCharge_three;
      TextView tvDisDisChargeThree = rootView.findViewById(id);
      if (tvDisDisChargeThree == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_dis_disCharge_two;
      TextView tvDisDisChargeTwo = rootView.findViewById(id);
      if (tvDisDisChargeTwo == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_dis_disCharge_zero;
      TextView tvDisDisChargeZero = rootView.findViewById(id);
      if (tvDisDisChargeZero == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_dis_disDate;
      TextView tvDisDisDate = rootView.findViewById(id);
      if (tvDisDisDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_dis_sel_prov;
      TextView tvDisSelProv = rootView.findViewById(id);
      if (tvDisSelProv == null) {
        break missingId;
      }

      // The cast runs after all six lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActivityDischargeBinding((LinearLayout) rootView, tvDisDisChargeOne,
          tvDisDisChargeThree, tvDisDisChargeTwo, tvDisDisChargeZero, tvDisDisDate, tvDisSelProv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
