/*
 * Wraps the activity_patient layout: a LinearLayout root holding a TabLayout and a ViewPager.
 * Inflation leads to bind, which takes the root itself as llPatientList and looks up the other two
 * views by id. Since llPatientList and getRoot return the same object, either can be used to reach
 * the container.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenleza.cariee.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child, so a change made through one shows through the
   * other.
   */
  @NonNull
  public final LinearLayout llPatientList;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPatientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPatientList, @NonNull TabLayout slidingTabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llPatientList = llPatientList;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Assigned before any lookup and never null-checked. The cast alone requires the root to be
      // a LinearLayout and throws ClassCastException otherwise.
      LinearLayout llPatientList = (LinearLayout) rootView;

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPatientBinding((LinearLayout) rootView, llPatientList, slidingTabs,
          viewPager);
    }
    // Only sliding_tabs or view_pager can be named here, whichever is missing first, since the
    // root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
