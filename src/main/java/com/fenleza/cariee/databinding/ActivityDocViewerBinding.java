/*
 * Binds a one-view layout, a TextView for document text under a LinearLayout root. inflate builds
 * and optionally attaches the tree, then bind looks up the text view and throws a
 * NullPointerException naming the tv_doc_text resource if it is absent.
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

public final class ActivityDocViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDocText;

  /**
   * Private, so instances come only from bind, and tvDocText is never null on a returned binding.
   */
  private ActivityDocViewerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDocText) {
    this.rootView = rootView;
    this.tvDocText = tvDocText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doc_viewer, parent, false);
    if (attachToParent) {
      // No null check precedes addView, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocViewerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.fenleza.teleHealth.R.id.tv_doc_text;
      TextView tvDocText = rootView.findViewById(id);
      if (tvDocText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind is given a root of another
      // type.
      return new ActivityDocViewerBinding((LinearLayout) rootView, tvDocText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
