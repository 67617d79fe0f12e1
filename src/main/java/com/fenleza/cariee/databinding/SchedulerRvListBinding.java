/*
 * Holds typed references to the eight child views of the scheduler_rv_list layout, under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds each
 * child by id in declaration order and, at the first miss, throws a NullPointerException naming
 * that id. The constructor is private and only assigns fields, so a returned binding always has
 * every view present.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SchedulerRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a TextView, so the layout's view with this id must be a TextView or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnAppt;

  /**
   * Typed as the circular image widget from the imported library, so the layout must use that
   * class for this id.
   */
  @NonNull
  public final CircleImageView civSchUser;

  @NonNull
  public final ImageView ivEncType;

  @NonNull
  public final TextView tvEncType;

  @NonNull
  public final TextView tvSdrDob;

  @NonNull
  public final TextView tvSdrFclName;

  @NonNull
  public final TextView tvSdrPatName;

  @NonNull
  public final TextView tvSdrStTime;

  private SchedulerRvListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAppt,
      @NonNull CircleImageView civSchUser, @NonNull ImageView ivEncType,
      @NonNull TextView tvEncType, @NonNull TextView tvSdrDob, @NonNull TextView tvSdrFclName,
      @NonNull TextView tvSdrPatName, @NonNull TextView tvSdrStTime) {
    this.rootView = rootView;
    this.btnAppt = btnAppt;
    this.civSchUser = civSchUser;
    this.ivEncType = ivEncType;
    this.tvEncType = tvEncType;
    this.tvSdrDob = tvSdrDob;
    this.tvSdrFclName = tvSdrFclName;
    this.tvSdrPatName = tvSdrPatName;
    this.tvSdrStTime = tvSdrStTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent; attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.scheduler_rv_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerRvListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById matches only the int value, so it does not matter which R class an id is read
      // from, as long as it equals an id in this layout.
      id = com.fenleza.teleHealth.R.id.btn_appt;
      TextView btnAppt = rootView.findViewById(id);
      if (btnAppt == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.civ_sch_user;
      CircleImageView civSchUser = rootView.findViewById(id);
      if (civSchUser == null) {
        break missingId;
      }

      // iv_enc_type uses this package's R while its neighbours use com.fenleza.teleHealth.R.
      // Both must resolve to ids present in the layout.
      id = R.id.iv_enc_type;
      ImageView ivEncType = rootView.findViewById(id);
      if (ivEncType == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_enc_type;
      TextView tvEncType = rootView.findViewById(id);
      if (tvEncType == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sdr_dob;
      TextView tvSdrDob = rootView.findViewById(id);
      if (tvSdrDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sdr_fclName;
      TextView tvSdrFclName = rootView.findViewById(id);
      if (tvSdrFclName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sdr_patName;
      TextView tvSdrPatName = rootView.findViewById(id);
      if (tvSdrPatName == null) {
        break missingId;
      }

      // Last lookup; if it fails, id holds tv_sdr_stTime's value, and that name appears in the
      // message.
      id = com.fenleza.teleHealth.R.id.tv_sdr_stTime;
      TextView tvSdrStTime = rootView.findViewById(id);
      if (tvSdrStTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast needs a LinearLayout at the
      // top of the layout.
      return new SchedulerRvListBinding((LinearLayout) rootView, btnAppt, civSchUser, ivEncType,
          tvEncType, tvSdrDob, tvSdrFclName, tvSdrPatName, tvSdrStTime);
    }
    // getResourceName converts the saved numeric id back to its resource name; for example, a
    // missing civ_sch_user yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
