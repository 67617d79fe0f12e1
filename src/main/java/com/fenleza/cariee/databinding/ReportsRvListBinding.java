/*
 * Gives typed access to the three TextViews of the reports_rv_list layout under its LinearLayout
 * root. inflate builds the view tree and forwards the root to bind. bind resolves tv_rp_rv_cpt,
 * tv_rp_rv_description and tv_rp_rv_qty in that order. At the first one it cannot find, it throws
 * a NullPointerException carrying that id's resource name. The private constructor only stores the
 * views, so every instance has all three set.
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

public final class ReportsRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRpRvCpt;

  @NonNull
  public final TextView tvRpRvDescription;

  @NonNull
  public final TextView tvRpRvQty;

  private ReportsRvListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRpRvCpt,
      @NonNull TextView tvRpRvDescription, @NonNull TextView tvRpRvQty) {
    this.rootView = rootView;
    this.tvRpRvCpt = tvRpRvCpt;
    this.tvRpRvDescription = tvRpRvDescription;
    this.tvRpRvQty = tvRpRvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsRvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here serves only for layout params; attaching is left to the attachToParent
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reports_rv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsRvListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById compares int values only, so each id taken from the other package's R class
      // must equal the id of a view in this layout.
      id = com.fenleza.teleHealth.R.id.tv_rp_rv_cpt;
      TextView tvRpRvCpt = rootView.findViewById(id);
      if (tvRpRvCpt == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_rp_rv_description;
      TextView tvRpRvDescription = rootView.findViewById(id);
      if (tvRpRvDescription == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_rp_rv_qty;
      TextView tvRpRvQty = rootView.findViewById(id);
      if (tvRpRvQty == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast needs a LinearLayout at
      // the top of the layout.
      return new ReportsRvListBinding((LinearLayout) rootView, tvRpRvCpt, tvRpRvDescription,
          tvRpRvQty);
    }
    // For example, if only tv_rp_rv_qty is absent, id still holds that field's value here, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
