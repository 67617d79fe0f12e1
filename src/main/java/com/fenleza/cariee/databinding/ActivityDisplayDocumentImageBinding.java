/*
 * Binds the document image screen: an app bar, a PhotoView and a toolbar under a FrameLayout root.
 * inflate produces the tree and optionally attaches it, then bind finds the three views and
 * constructs the binding. A missing view aborts with a NullPointerException naming its resource
 * id.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.photoViewHelpers.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDisplayDocumentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PhotoView pvDocImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDisplayDocumentImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PhotoView pvDocImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pvDocImage = pvDocImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false still lets the inflater build the root's layout
    // params from that parent's type.
    View root = inflater.inflate(R.layout.activity_display_document_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayDocumentImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // appbar comes from the cariee R class and the other two from the teleHealth one; the order
      // app bar, photo view, toolbar decides which id is named when several are absent.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.pv_doc_image;
      PhotoView pvDocImage = rootView.findViewById(id);
      if (pvDocImage == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast is checked only after all three views are found.
      return new ActivityDisplayDocumentImageBinding((FrameLayout) rootView, appbar, pvDocImage,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
