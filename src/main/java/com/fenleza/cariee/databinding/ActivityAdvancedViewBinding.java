/*
 * Holds typed references to the views of the activity_advanced_view layout so that callers can
 * reach them without doing their own lookups. Either inflate overload builds the layout and hands
 * the root to bind. bind finds each required child by id and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Otherwise bind passes all of the views to
 * the private constructor. bind is the only route to that constructor, so every field of a
 * returned instance refers to a view that was present under the root.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivityAdvancedViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as llAdvView, because
   * bind casts the root instead of searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAdvComments;

  @NonNull
  public final EditText edAdvDef;

  /**
   * Not found by id: bind takes it from the root view itself, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout llAdvView;

  @NonNull
  public final LinearLayout llAdvViewInner;

  @NonNull
  public final TextView tvAdvCc30;

  @NonNull
  public final TextView tvAdvCptCode;

  @NonNull
  public final TextView tvAdvDate;

  @NonNull
  public final TextView tvAdvDefPat;

  @NonNull
  public final TextView tvAdvErCode;

  @NonNull
  public final TextView tvAdvFac;

  @NonNull
  public final TextView tvAdvIcdCode;

  @NonNull
  public final TextView tvAdvMod1;

  @NonNull
  public final TextView tvAdvMod2;

  /**
   * The constructor is private, so bind is the only way an instance is made. It stores the
   * references as given and checks none of them.
   */
  private ActivityAdvancedViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edAdvComments, @NonNull EditText edAdvDef, @NonNull LinearLayout llAdvView,
      @NonNull LinearLayout llAdvViewInner, @NonNull TextView tvAdvCc30,
      @NonNull TextView tvAdvCptCode, @NonNull TextView tvAdvDate, @NonNull TextView tvAdvDefPat,
      @NonNull TextView tvAdvErCode, @NonNull TextView tvAdvFac, @NonNull TextView tvAdvIcdCode,
      @NonNull TextView tvAdvMod1, @NonNull TextView tvAdvMod2) {
    this.rootView = rootView;
    this.edAdvComments = edAdvComments;
    this.edAdvDef = edAdvDef;
    this.llAdvView = llAdvView;
    this.llAdvViewInner = llAdvViewInner;
    this.tvAdvCc30 = tvAdvCc30;
    this.tvAdvCptCode = tvAdvCptCode;
    this.tvAdvDate = tvAdvDate;
    this.tvAdvDefPat = tvAdvDefPat;
    this.tvAdvErCode = tvAdvErCode;
    this.tvAdvFac = tvAdvFac;
    this.tvAdvIcdCode = tvAdvIcdCode;
    this.tvAdvMod1 = tvAdvMod1;
    this.tvAdvMod2 = tvAdvMod2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityAdvancedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets parent supply layout params during
    // inflation, while attachToParent alone decides whether to attach. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_advanced_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Any missing view breaks out of this labeled block to the throw below. Only a complete set of
    // views reaches the return.
    missingId: {
      // Ids in this method are read from com.fenleza.teleHealth.R.id, while inflate takes the
      // layout from this package's R. Each id must match a view in the inflated tree.
      id = com.fenleza.teleHealth.R.id.ed_adv_comments;
      EditText edAdvComments = rootView.findViewById(id);
      if (edAdvComments == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ed_adv_def;
      EditText edAdvDef = rootView.findViewById(id);
      if (edAdvDef == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs after the
      // first two lookups, so a missing ed_adv_comments is reported as a NullPointerException
      // before the cast is ever reached.
      LinearLayout llAdvView = (LinearLayout) rootView;

      id = com.fenleza.teleHealth.R.id.ll_adv_view_inner;
      LinearLayout llAdvViewInner = rootView.findViewById(id);
      if (llAdvViewInner == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_cc30;
      TextView tvAdvCc30 = rootView.findViewById(id);
      if (tvAdvCc30 == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_cptCode;
      TextView tvAdvCptCode = rootView.findViewById(id);
      if (tvAdvCptCode == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_date;
      TextView tvAdvDate = rootView.findViewById(id);
      if (tvAdvDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_defPat;
      TextView tvAdvDefPat = rootView.findViewById(id);
      if (tvAdvDefPat == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_erCode;
      TextView tvAdvErCode = rootView.findViewById(id);
      if (tvAdvErCode == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_fac;
      TextView tvAdvFac = rootView.findViewById(id);
      if (tvAdvFac == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_icdCode;
      TextView tvAdvIcdCode = rootView.findViewById(id);
      if (tvAdvIcdCode == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_mod1;
      TextView tvAdvMod1 = rootView.findViewById(id);
      if (tvAdvMod1 == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adv_mod2;
      TextView tvAdvMod2 = rootView.findViewById(id);
      if (tvAdvMod2 == null) {
        break missingId;
      }

      return new ActivityAdvancedViewBinding((LinearLayout) rootView, edAdvComments, edAdvDef,
          llAdvView, llAdvViewInner, tvAdvCc30, tvAdvCptCode, tvAdvDate, tvAdvDefPat, tvAdvErCode,
          tvAdvFac, tvAdvIcdCode, tvAdvMod1, tvAdvMod2);
    }
    // For example, if tv_adv_fac is absent, id still holds that id and the message names it.
    // getResourceName throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
