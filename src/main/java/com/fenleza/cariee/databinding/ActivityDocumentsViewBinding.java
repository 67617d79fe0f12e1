/*
 * Wraps the views of the activity_documents_view layout as typed fields. Both inflate methods end
 * in bind, which finds each required view under the root and builds the single instance through
 * the private constructor. The root must be a LinearLayout, and llDocView is that same root
 * object, so llDocView and getRoot return one view.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivityDocumentsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView evDocumentView;

  @NonNull
  public final ImageView ivAddDocument;

  @NonNull
  public final ImageView ivDocBack;

  @NonNull
  public final LinearLayout llDocView;

  @NonNull
  public final RelativeLayout rlDocToolbar;

  /**
   * Private, so bind is the only way in, and every argument has already been found non-null.
   */
  private ActivityDocumentsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView evDocumentView, @NonNull ImageView ivAddDocument,
      @NonNull ImageView ivDocBack, @NonNull LinearLayout llDocView,
      @NonNull RelativeLayout rlDocToolbar) {
    this.rootView = rootView;
    this.evDocumentView = evDocumentView;
    this.ivAddDocument = ivAddDocument;
    this.ivDocBack = ivDocBack;
    this.llDocView = llDocView;
    this.rlDocToolbar = rlDocToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is left
    // to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_documents_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ev_document_view;
      ExpandableListView evDocumentView = rootView.findViewById(id);
      if (evDocumentView == null) {
        break missingId;
      }

      id = R.id.iv_add_document;
      ImageView ivAddDocument = rootView.findViewById(id);
      if (ivAddDocument == null) {
        break missingId;
      }

      id = R.id.iv_doc_back;
      ImageView ivDocBack = rootView.findViewById(id);
      if (ivDocBack == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so a root of another type throws
      // ClassCastException here instead of the missing-id error.
      LinearLayout llDocView = (LinearLayout) rootView;

      id = R.id.rl_doc_toolbar;
      RelativeLayout rlDocToolbar = rootView.findViewById(id);
      if (rlDocToolbar == null) {
        break missingId;
      }

      return new ActivityDocumentsViewBinding((LinearLayout) rootView, evDocumentView,
          ivAddDocument, ivDocBack, llDocView, rlDocToolbar);
    }
    // getResourceName turns the id of the first view not found into its full name for the message;
    // if several views are missing, only the earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
