/*
 * Holds the views of the selection_list_view layout: a RelativeLayout header, a RecyclerView and
 * two text views under a LinearLayout root. inflate builds the hierarchy and passes it to bind.
 * bind resolves the four children by id in declaration order and either returns a binding with
 * every field set or throws, naming the first child it could not find.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class SelectionListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBottomHeader;

  @NonNull
  public final RecyclerView rvReportsSelection;

  @NonNull
  public final TextView tvSelListCancel;

  @NonNull
  public final TextView tvSelListSldType;

  private SelectionListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBottomHeader, @NonNull RecyclerView rvReportsSelection,
      @NonNull TextView tvSelListCancel, @NonNull TextView tvSelListSldType) {
    this.rootView = rootView;
    this.rlBottomHeader = rlBottomHeader;
    this.rvReportsSelection = rvReportsSelection;
    this.tvSelListCancel = tvSelListCancel;
    this.tvSelListSldType = tvSelListSldType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and attaches nothing, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout's own root. The parent, if any, only
    // informs the layout params.
    View root = inflater.inflate(R.layout.selection_list_view, parent, false);
    // Attaching by hand means a true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListViewBinding bind(@NonNull View rootView) {
    // Each lookup first records its id here, so the throw after the block can report which view
    // was missing.
    int id;
    // For example, a layout that lacks both rl_bottom_header and tv_sel_list_cancel reports
    // rl_bottom_header, since it is checked first and the break skips every later lookup.
    missingId: {
      id = com.fenleza.teleHealth.R.id.rl_bottom_header;
      RelativeLayout rlBottomHeader = rootView.findViewById(com.fenleza.teleHealth.R.id.rl_bottom_header);
      if (rlBottomHeader == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_reports_selection;
      RecyclerView rvReportsSelection = rootView.findViewById(com.fenleza.teleHealth.R.id.rv_reports_selection);
      if (rvReportsSelection == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sel_list_cancel;
      TextView tvSelListCancel = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sel_list_cancel);
      if (tvSelListCancel == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sel_list_sldType;
      TextView tvSelListSldType = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sel_list_sldType);
      if (tvSelListSldType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound view is a LinearLayout.
      return new SelectionListViewBinding((LinearLayout) rootView, rlBottomHeader,
          rvReportsSelection, tvSelListCancel, tvSelListSldType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
