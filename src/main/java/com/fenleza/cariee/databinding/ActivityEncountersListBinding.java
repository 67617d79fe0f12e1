/*
 * Wraps the eleven required child views of the activity_encounters_list layout, plus its
 * RelativeLayout root, as typed fields. Callers inflate through either inflate overload or pass an
 * existing tree to bind. Every path ends in bind, which looks up each id under the root in field
 * order and only then calls the private constructor. A binding therefore either holds every view
 * non-null or is never made, since a missing view raises an exception naming its id.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivityEncountersListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flEncounter;

  @NonNull
  public final LinearLayout llEncBtmBtns;

  @NonNull
  public final LinearLayout llEncBtmFst;

  @NonNull
  public final LinearLayout llEncBtmSec;

  @NonNull
  public final LinearLayout llEncBtmTabs;

  @NonNull
  public final LinearLayout llEncBtmTrd;

  @NonNull
  public final RecyclerView rvEncounters;

  @NonNull
  public final TextView tvEncBtmDos;

  @NonNull
  public final TextView tvEncBtmDostf;

  @NonNull
  public final TextView tvEncBtmPos;

  @NonNull
  public final TextView tvNoEnc;

  /**
   * Only bind calls this, after all eleven lookups succeed; the fields are final and assigned once
   * here.
   */
  private ActivityEncountersListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flEncounter, @NonNull LinearLayout llEncBtmBtns,
      @NonNull LinearLayout llEncBtmFst, @NonNull LinearLayout llEncBtmSec,
      @NonNull LinearLayout llEncBtmTabs, @NonNull LinearLayout llEncBtmTrd,
      @NonNull RecyclerView rvEncounters, @NonNull TextView tvEncBtmDos,
      @NonNull TextView tvEncBtmDostf, @NonNull TextView tvEncBtmPos, @NonNull TextView tvNoEnc) {
    this.rootView = rootView;
    this.flEncounter = flEncounter;
    this.llEncBtmBtns = llEncBtmBtns;
    this.llEncBtmFst = llEncBtmFst;
    this.llEncBtmSec = llEncBtmSec;
    this.llEncBtmTabs = llEncBtmTabs;
    this.llEncBtmTrd = llEncBtmTrd;
    this.rvEncounters = rvEncounters;
    this.tvEncBtmDos = tvEncBtmDos;
    this.tvEncBtmDostf = tvEncBtmDostf;
    this.tvEncBtmPos = tvEncBtmPos;
    this.tvNoEnc = tvNoEnc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncountersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEncountersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only guides layout params. The addView below is
    // the one place the root is attached, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_encounters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEncountersListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // findViewById searches the root and its descendants, so a view with the right id anywhere in
    // the tree passes its check. The generic result is cast to the declared type on assignment, so
    // a view of the wrong class throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.fl_encounter;
      FrameLayout flEncounter = rootView.findViewById(id);
      if (flEncounter == null) {
        break missingId;
      }

      id = R.id.ll_enc_btm_btns;
      LinearLayout llEncBtmBtns = rootView.findViewById(id);
      if (llEncBtmBtns == null) {
        break missingId;
      }

      id = R.id.ll_enc_btm_fst;
      LinearLayout llEncBtmFst = rootView.findViewById(id);
      if (llEncBtmFst == null) {
        break missingId;
      }

      id = R.id.ll_enc_btm_sec;
      LinearLayout llEncBtmSec = rootView.findViewById(id);
      if (llEncBtmSec == null) {
        break missingId;
      }

      id = R.id.ll_enc_btm_tabs;
      LinearLayout llEncBtmTabs = rootView.findViewById(id);
      if (llEncBtmTabs == null) {
        break missingId;
      }

      id = R.id.ll_enc_btm_trd;
      LinearLayout llEncBtmTrd = rootView.findViewById(id);
      if (llEncBtmTrd == null) {
        break missingId;
      }

      id = R.id.rv_encounters;
      RecyclerView rvEncounters = rootView.findViewById(id);
      if (rvEncounters == null) {
        break missingId;
      }

      id = R.id.tv_enc_btm_dos;
      TextView tvEncBtmDos = rootView.findViewById(id);
      if (tvEncBtmDos == null) {
        break missingId;
      }

      id = R.id.tv_enc_btm_dostf;
      TextView tvEncBtmDostf = rootView.findViewById(id);
      if (tvEncBtmDostf == null) {
        break missingId;
      }

      id = R.id.tv_enc_btm_pos;
      TextView tvEncBtmPos = rootView.findViewById(id);
      if (tvEncBtmPos == null) {
        break missingId;
      }

      id = R.id.tv_no_enc;
      TextView tvNoEnc = rootView.findViewById(id);
      if (tvNoEnc == null) {
        break missingId;
      }

      // Reached only when none of the eleven checks broke out. The root cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityEncountersListBinding((RelativeLayout) rootView, flEncounter, llEncBtmBtns,
          llEncBtmFst, llEncBtmSec, llEncBtmTabs, llEncBtmTrd, rvEncounters, tvEncBtmDos,
          tvEncBtmDostf, tvEncBtmPos, tvNoEnc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
