/*
 * Binds the main telehealth layout, which has a back button, a tab strip and a ViewPager inside a
 * LinearLayout root. inflate builds the layout and calls bind, which checks each child in order
 * and throws on the first one that is missing. llTeleMain is the root itself, taken by cast rather
 * than by lookup.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenleza.cariee.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Constructed only by bind; every public field is final and non-null once bind returns.
 */
public final class ActivityTeleMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibTelemainBack;

  /**
   * Same object as rootView, named after its layout element.
   */
  @NonNull
  public final LinearLayout llTeleMain;

  @NonNull
  public final TabLayout tlSlidingTabs;

  @NonNull
  public final ViewPager vpViewPager;

  private ActivityTeleMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibTelemainBack, @NonNull LinearLayout llTeleMain,
      @NonNull TabLayout tlSlidingTabs, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.ibTelemainBack = ibTelemainBack;
    this.llTeleMain = llTeleMain;
    this.tlSlidingTabs = tlSlidingTabs;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; a non-null parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.activity_tele_main, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeleMainBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the failure message can name it.
    int id;
    missingId: {
      id = com.fenleza.teleHealth.R.id.ib_telemain_back;
      ImageButton ibTelemainBack = rootView.findViewById(com.fenleza.teleHealth.R.id.ib_telemain_back);
      if (ibTelemainBack == null) {
        break missingId;
      }

      // This cast runs between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the tab and pager lookups are tried.
      LinearLayout llTeleMain = (LinearLayout) rootView;

      id = com.fenleza.teleHealth.R.id.tl_sliding_tabs;
      TabLayout tlSlidingTabs = rootView.findViewById(com.fenleza.teleHealth.R.id.tl_sliding_tabs);
      if (tlSlidingTabs == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.vp_view_pager;
      ViewPager vpViewPager = rootView.findViewById(com.fenleza.teleHealth.R.id.vp_view_pager);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only after the back button, tab strip and pager are all found.
      return new ActivityTeleMainBinding((LinearLayout) rootView, ibTelemainBack, llTeleMain,
          tlSlidingTabs, vpViewPager);
    }
    // Example: if vp_view_pager is absent, id holds that value and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
