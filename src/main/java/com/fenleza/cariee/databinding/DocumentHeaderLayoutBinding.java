/*
 * Binds the document_header_layout layout, a LinearLayout root with one required TextView,
 * tv_document_headerList. inflate builds the views, optionally adds the root to parent, and hands
 * it to bind.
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

public final class DocumentHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDocumentHeaderList;

  private DocumentHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDocumentHeaderList) {
    this.rootView = rootView;
    this.tvDocumentHeaderList = tvDocumentHeaderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout params; the
    // single-argument overload passes a null parent and skips attaching.
    View root = inflater.inflate(R.layout.document_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentHeaderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // This single lookup decides the outcome: if the view is found, the binding is built; if it
      // is missing, the block ends and the error names this id.
      id = R.id.tv_document_headerList;
      TextView tvDocumentHeaderList = rootView.findViewById(id);
      if (tvDocumentHeaderList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the TextView may sit anywhere below it,
      // since findViewById searches the whole subtree.
      return new DocumentHeaderLayoutBinding((LinearLayout) rootView, tvDocumentHeaderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
