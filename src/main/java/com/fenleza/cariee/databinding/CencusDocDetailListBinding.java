/*
 * Binds a list-row layout with a LinearLayout root and two text views for a document name and its
 * uploader. Either inflate overload, or bind on an existing view, produces the binding. bind
 * checks the name view first and then the uploader view, and throws a NullPointerException naming
 * the first one missing.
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

public final class CencusDocDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvDocUploadedBy;

  private CencusDocDetailListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDocName,
      @NonNull TextView tvDocUploadedBy) {
    this.rootView = rootView;
    this.tvDocName = tvDocName;
    this.tvDocUploadedBy = tvDocUploadedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CencusDocDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CencusDocDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, because attaching is done separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.cencus_doc_detail_list, parent, false);
    // parent must not be null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CencusDocDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Recording each ID in id before its lookup lets a break from this block report the exact
    // missing view.
    missingId: {
      id = com.fenleza.teleHealth.R.id.tv_doc_name;
      TextView tvDocName = rootView.findViewById(id);
      if (tvDocName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_doc_uploaded_by;
      TextView tvDocUploadedBy = rootView.findViewById(id);
      if (tvDocUploadedBy == null) {
        break missingId;
      }

      // Both children were found; the cast requires a LinearLayout root.
      return new CencusDocDetailListBinding((LinearLayout) rootView, tvDocName, tvDocUploadedBy);
    }
    // If tv_doc_name is missing, the block exits at the first check, and the message names
    // tv_doc_name even if tv_doc_uploaded_by is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
