/*
 * Binds a layout that holds a WebView and its progress bar under a LinearLayout root. inflate
 * builds activity_web_view and passes the root to bind, which finds the progress bar and then the
 * WebView by ID. It throws naming the first one that is missing, so a binding that is returned
 * holds both views.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Created only by bind; the fields are final and set once.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar awvProgressBar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar awvProgressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.awvProgressBar = awvProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this root, which is the view bind needs; a non-null
    // parent still gives it layout parameters.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it names the view that was not found.
      id = com.fenleza.teleHealth.R.id.awv_progressBar;
      ProgressBar awvProgressBar = rootView.findViewById(com.fenleza.teleHealth.R.id.awv_progressBar);
      if (awvProgressBar == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.webView;
      WebView webView = rootView.findViewById(com.fenleza.teleHealth.R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both views are found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityWebViewBinding((LinearLayout) rootView, awvProgressBar, webView);
    }
    // Example: if webView is absent, id still holds that ID and the message ends in its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
