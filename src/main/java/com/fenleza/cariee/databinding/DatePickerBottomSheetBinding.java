/*
 * Binds the date_picker_bottom_sheet layout: a LinearLayout root holding a DatePicker and a
 * TextView. inflate creates the tree and passes it to bind, which finds both children by id and
 * casts the root.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class DatePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpDatePicker;

  @NonNull
  public final TextView tvDone;

  private DatePickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpDatePicker, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.dpDatePicker = dpDatePicker;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so parent only provides layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.date_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // dp_date_picker is checked first, so when both views are absent the error names
    // dp_date_picker.
    missingId: {
      id = R.id.dp_date_picker;
      DatePicker dpDatePicker = rootView.findViewById(id);
      if (dpDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException instead
      // of the missing-view error.
      return new DatePickerBottomSheetBinding((LinearLayout) rootView, dpDatePicker, tvDone);
    }
    // The message is "Missing required view with ID: " followed by the resource name of the id
    // that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
