/*
 * Binds the add-document screen's layout to typed, final fields so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind, and a caller with an already inflated view
 * can call bind directly. bind searches for each required child by id in a fixed order and casts
 * the root to LinearLayout. It then either builds the binding from the found views or throws as
 * soon as one view is absent.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivityAddDocumentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind passes the same object again as llAddDoc, so the two fields refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddDocFlName;

  @NonNull
  public final ImageView ivAddDocBack;

  @NonNull
  public final ImageView ivAddDocImgPreview;

  @NonNull
  public final LinearLayout llAddDoc;

  @NonNull
  public final LinearLayout llAddDocInner;

  @NonNull
  public final RelativeLayout rlAddDocToolbar;

  @NonNull
  public final TextView tvAddDocCat;

  /**
   * Typed as Button, so the view found under this id must be a Button or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button tvAddDocScanNow;

  @NonNull
  public final TextView tvUploadDocument;

  private ActivityAddDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddDocFlName, @NonNull ImageView ivAddDocBack,
      @NonNull ImageView ivAddDocImgPreview, @NonNull LinearLayout llAddDoc,
      @NonNull LinearLayout llAddDocInner, @NonNull RelativeLayout rlAddDocToolbar,
      @NonNull TextView tvAddDocCat, @NonNull Button tvAddDocScanNow,
      @NonNull TextView tvUploadDocument) {
    this.rootView = rootView;
    this.etAddDocFlName = etAddDocFlName;
    this.ivAddDocBack = ivAddDocBack;
    this.ivAddDocImgPreview = ivAddDocImgPreview;
    this.llAddDoc = llAddDoc;
    this.llAddDocInner = llAddDocInner;
    this.rlAddDocToolbar = rlAddDocToolbar;
    this.tvAddDocCat = tvAddDocCat;
    this.tvAddDocScanNow = tvAddDocScanNow;
    this.tvUploadDocument = tvUploadDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // one. The caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // but still return the inflated view rather than parent. That keeps the binding's root equal
    // to the layout's own top view.
    View root = inflater.inflate(R.layout.activity_add_document, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDocumentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching and leaves the block on the first null, so the
    // throw below names the first missing view. For example, a layout without iv_add_doc_back
    // exits after the second lookup with id set to that value.
    missingId: {
      id = com.fenleza.teleHealth.R.id.et_add_doc_flName;
      EditText etAddDocFlName = rootView.findViewById(com.fenleza.teleHealth.R.id.et_add_doc_flName);
      if (etAddDocFlName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_add_doc_back;
      ImageView ivAddDocBack = rootView.findViewById(com.fenleza.teleHealth.R.id.iv_add_doc_back);
      if (ivAddDocBack == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_add_doc_img_preview;
      ImageView ivAddDocImgPreview = rootView.findViewById(com.fenleza.teleHealth.R.id.iv_add_doc_img_preview);
      if (ivAddDocImgPreview == null) {
        break missingId;
      }

      // The root itself serves as llAddDoc, with no lookup or null check. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout llAddDoc = (LinearLayout) rootView;

      // This id is taken from com.fenleza.cariee.R, while the other lookups use
      // com.fenleza.teleHealth.R.id.
      id = R.id.ll_add_doc_inner;
      LinearLayout llAddDocInner = rootView.findViewById(R.id.ll_add_doc_inner);
      if (llAddDocInner == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rl_add_doc_toolbar;
      RelativeLayout rlAddDocToolbar = rootView.findViewById(com.fenleza.teleHealth.R.id.rl_add_doc_toolbar);
      if (rlAddDocToolbar == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_doc_cat;
      TextView tvAddDocCat = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_add_doc_cat);
      if (tvAddDocCat == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_doc_scanNow;
      Button tvAddDocScanNow = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_add_doc_scanNow);
      if (tvAddDocScanNow == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_upload_document;
      TextView tvUploadDocument = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_upload_document);
      if (tvUploadDocument == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityAddDocumentBinding((LinearLayout) rootView, etAddDocFlName, ivAddDocBack,
          ivAddDocImgPreview, llAddDoc, llAddDocInner, rlAddDocToolbar, tvAddDocCat,
          tvAddDocScanNow, tvUploadDocument);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
