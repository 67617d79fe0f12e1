/*
 * Binds the secure message list layout, a LinearLayout root holding one
 * SlidingItemMenuRecyclerView, to a typed object. bind has a single lookup, rv_secure_msg. The
 * only possible failure is that id being absent, which is reported by its resource name in a
 * NullPointerException.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.swipeRecyclerView.SlidingItemMenuRecyclerView;

public final class ActivitySecureMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SlidingItemMenuRecyclerView from the app's swipeRecyclerView package, not a plain
   * RecyclerView, so the view in the layout must be that class or a subclass.
   */
  @NonNull
  public final SlidingItemMenuRecyclerView rvSecureMsg;

  private ActivitySecureMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingItemMenuRecyclerView rvSecureMsg) {
    this.rootView = rootView;
    this.rvSecureMsg = rvSecureMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_secure_message_list, parent, false);
    // Attachment with a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_secure_msg;
      SlidingItemMenuRecyclerView rvSecureMsg = rootView.findViewById(id);
      if (rvSecureMsg == null) {
        break missingId;
      }

      // The cast assumes that activity_secure_message_list's root is a LinearLayout; any other
      // type throws ClassCastException.
      return new ActivitySecureMessageListBinding((LinearLayout) rootView, rvSecureMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
