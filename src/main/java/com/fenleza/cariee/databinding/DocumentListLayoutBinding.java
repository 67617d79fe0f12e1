/*
 * Binds the document_list_layout layout: a LinearLayout root containing one required TextView,
 * tv_document_childList. Both inflate overloads funnel into bind, which finds that view and wraps
 * it together with the root.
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

public final class DocumentListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDocumentChildList;

  private DocumentListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDocumentChildList) {
    this.rootView = rootView;
    this.tvDocumentChildList = tvDocumentChildList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; it joins parent only through the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.document_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // findViewById checks the root itself and then its descendants, so the TextView must carry
      // this id somewhere in that tree.
      id = R.id.tv_document_childList;
      TextView tvDocumentChildList = rootView.findViewById(id);
      if (tvDocumentChildList == null) {
        break missingId;
      }

      return new DocumentListLayoutBinding((LinearLayout) rootView, tvDocumentChildList);
    }
    // When the id is missing, its resource name is appended to the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
