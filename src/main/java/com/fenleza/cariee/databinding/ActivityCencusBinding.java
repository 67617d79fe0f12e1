/*
 * Binds the census screen layout under a LinearLayout root. A search field, image views, nested
 * linear layouts, a RecyclerView, a text view and a WebView are fetched from the inflated tree and
 * kept as public final fields. inflate never attaches during inflation and adds the root to the
 * parent only on request, then hands the tree to bind. bind looks up each id in turn and aborts at
 * the first one not found. The root does double duty as both the value of getRoot and the
 * llCensusMain field, so no id is searched for it.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.secureMessaging.adapter.InstantAutoComplete;

public final class ActivityCencusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InstantAutoComplete actvDocSearch;

  @NonNull
  public final ImageView ivDocView;

  @NonNull
  public final LinearLayout llCensusDocs;

  @NonNull
  public final LinearLayout llCensusMain;

  @NonNull
  public final LinearLayout llDocView;

  @NonNull
  public final RecyclerView rvCensusDocDetailList;

  @NonNull
  public final ImageView tvCensusCancel;

  @NonNull
  public final TextView tvImgSize;

  @NonNull
  public final WebView wvDocCensus;

  private ActivityCencusBinding(@NonNull LinearLayout rootView,
      @NonNull InstantAutoComplete actvDocSearch, @NonNull ImageView ivDocView,
      @NonNull LinearLayout llCensusDocs, @NonNull LinearLayout llCensusMain,
      @NonNull LinearLayout llDocView, @NonNull RecyclerView rvCensusDocDetailList,
      @NonNull ImageView tvCensusCancel, @NonNull TextView tvImgSize, @NonNull WebView wvDocCensus) {
    this.rootView = rootView;
    this.actvDocSearch = actvDocSearch;
    this.ivDocView = ivDocView;
    this.llCensusDocs = llCensusDocs;
    this.llCensusMain = llCensusMain;
    this.llDocView = llDocView;
    this.rvCensusDocDetailList = rvCensusDocDetailList;
    this.tvCensusCancel = tvCensusCancel;
    this.tvImgSize = tvImgSize;
    this.wvDocCensus = wvDocCensus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCencusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCencusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cencus, parent, false);
    // No null check precedes addView, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCencusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are drawn from two R classes, the teleHealth one here and the cariee one for
      // tv_img_size; findViewById matches only when the integer value equals an id present in the
      // inflated layout.
      id = com.fenleza.teleHealth.R.id.actv_doc_search;
      InstantAutoComplete actvDocSearch = rootView.findViewById(id);
      if (actvDocSearch == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_doc_view;
      ImageView ivDocView = rootView.findViewById(id);
      if (ivDocView == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_census_docs;
      LinearLayout llCensusDocs = rootView.findViewById(id);
      if (llCensusDocs == null) {
        break missingId;
      }

      // No lookup here: llCensusMain is the root cast to LinearLayout, so a root of another type
      // throws ClassCastException at this line, before the remaining ids are checked, and this
      // field and getRoot return one and the same object.
      LinearLayout llCensusMain = (LinearLayout) rootView;

      id = com.fenleza.teleHealth.R.id.ll_doc_view;
      LinearLayout llDocView = rootView.findViewById(id);
      if (llDocView == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_census_doc_detail_list;
      RecyclerView rvCensusDocDetailList = rootView.findViewById(id);
      if (rvCensusDocDetailList == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_census_cancel;
      ImageView tvCensusCancel = rootView.findViewById(id);
      if (tvCensusCancel == null) {
        break missingId;
      }

      id = R.id.tv_img_size;
      TextView tvImgSize = rootView.findViewById(id);
      if (tvImgSize == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.wv_doc_census;
      WebView wvDocCensus = rootView.findViewById(id);
      if (wvDocCensus == null) {
        break missingId;
      }

      return new ActivityCencusBinding((LinearLayout) rootView, actvDocSearch, ivDocView,
          llCensusDocs, llCensusMain, llDocView, rvCensusDocDetailList, tvCensusCancel, tvImgSize,
          wvDocCensus);
    }
    // Reaching this line means id holds the first id whose lookup returned null; getResourceName
    // turns that int into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
