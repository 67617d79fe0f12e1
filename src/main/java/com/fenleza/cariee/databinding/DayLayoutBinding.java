/*
 * Binds the day_layout layout, a LinearLayout root with an ImageView and a TextView, both
 * required. inflate builds the views and bind looks them up by id, throwing a NullPointerException
 * that names the first one absent.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class DayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEventTag;

  @NonNull
  public final TextView txtDay;

  private DayLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEventTag,
      @NonNull TextView txtDay) {
    this.rootView = rootView;
    this.imgEventTag = imgEventTag;
    this.txtDay = txtDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here. The root is attached to it only
    // when attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // img_event_tag is looked up before txt_day; if both are missing, only img_event_tag is
      // reported.
      id = R.id.img_event_tag;
      ImageView imgEventTag = rootView.findViewById(id);
      if (imgEventTag == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = rootView.findViewById(id);
      if (txtDay == null) {
        break missingId;
      }

      // Lookups run first and the root cast last, so a missing child is reported even when the
      // root is not a LinearLayout.
      return new DayLayoutBinding((LinearLayout) rootView, imgEventTag, txtDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
