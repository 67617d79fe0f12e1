/*
 * Binds a standby_patients_rv_list row: a CardView and three text views under a LinearLayout root.
 * Unlike several sibling bindings, it takes every id, and the layout, from the imported R class.
 * inflate creates the row and passes it to bind. bind either returns a binding whose fields are
 * all non-null or throws NullPointerException naming the first child it could not find.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class StandbyPatientsRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic findViewById result is cast on assignment, so a view under cv_sdby_pat that is not
   * a CardView raises ClassCastException in bind.
   */
  @NonNull
  public final CardView cvSdbyPat;

  @NonNull
  public final TextView tvSearchRltDob;

  @NonNull
  public final TextView tvSearchRltGender;

  @NonNull
  public final TextView tvSearchRltPName;

  private StandbyPatientsRvListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSdbyPat, @NonNull TextView tvSearchRltDob,
      @NonNull TextView tvSearchRltGender, @NonNull TextView tvSearchRltPName) {
    this.rootView = rootView;
    this.cvSdbyPat = cvSdbyPat;
    this.tvSearchRltDob = tvSearchRltDob;
    this.tvSearchRltGender = tvSearchRltGender;
    this.tvSearchRltPName = tvSearchRltPName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandbyPatientsRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandbyPatientsRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the row root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.standby_patients_rv_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandbyPatientsRvListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a failed lookup it names the view that broke out of the
    // block.
    int id;
    // Lookups run in field order, and the first null leaves the block immediately, skipping the
    // remaining checks and the return.
    missingId: {
      id = R.id.cv_sdby_pat;
      CardView cvSdbyPat = rootView.findViewById(R.id.cv_sdby_pat);
      if (cvSdbyPat == null) {
        break missingId;
      }

      id = R.id.tv_search_rlt_dob;
      TextView tvSearchRltDob = rootView.findViewById(R.id.tv_search_rlt_dob);
      if (tvSearchRltDob == null) {
        break missingId;
      }

      id = R.id.tv_search_rlt_gender;
      TextView tvSearchRltGender = rootView.findViewById(R.id.tv_search_rlt_gender);
      if (tvSearchRltGender == null) {
        break missingId;
      }

      id = R.id.tv_search_rlt_pName;
      TextView tvSearchRltPName = rootView.findViewById(R.id.tv_search_rlt_pName);
      if (tvSearchRltPName == null) {
        break missingId;
      }

      // Casts the root, so binding a view that is not a LinearLayout throws ClassCastException.
      return new StandbyPatientsRvListBinding((LinearLayout) rootView, cvSdbyPat, tvSearchRltDob,
          tvSearchRltGender, tvSearchRltPName);
    }
    // Turns the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
