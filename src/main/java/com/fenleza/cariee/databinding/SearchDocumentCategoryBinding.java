/*
 * Binds the search_document_category layout, which holds an EditText, a RecyclerView and a
 * TextView under a LinearLayout root. inflate builds the tree and forwards the root to bind. bind
 * resolves ed_sr_doc_cat, rv_autoCom_sel and tv_sr_doc_cancel in that order. If one is missing, it
 * throws a NullPointerException with the resource name of the first missing id. Every field is
 * final and set once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class SearchDocumentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSrDocCat;

  @NonNull
  public final RecyclerView rvAutoComSel;

  @NonNull
  public final TextView tvSrDocCancel;

  private SearchDocumentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edSrDocCat, @NonNull RecyclerView rvAutoComSel,
      @NonNull TextView tvSrDocCancel) {
    this.rootView = rootView;
    this.edSrDocCat = edSrDocCat;
    this.rvAutoComSel = rvAutoComSel;
    this.tvSrDocCancel = tvSrDocCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without adding
    // it to the parent.
    View root = inflater.inflate(R.layout.search_document_category, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDocumentCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = com.fenleza.teleHealth.R.id.ed_sr_doc_cat;
      EditText edSrDocCat = rootView.findViewById(id);
      if (edSrDocCat == null) {
        break missingId;
      }

      // rv_autoCom_sel is read from this package's R, while the other two ids come from the second
      // R class; each int must equal an id in the inflated layout.
      id = R.id.rv_autoCom_sel;
      RecyclerView rvAutoComSel = rootView.findViewById(id);
      if (rvAutoComSel == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sr_doc_cancel;
      TextView tvSrDocCancel = rootView.findViewById(id);
      if (tvSrDocCancel == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the root cast needs a LinearLayout at the
      // top of the layout.
      return new SearchDocumentCategoryBinding((LinearLayout) rootView, edSrDocCat, rvAutoComSel,
          tvSrDocCancel);
    }
    // id still holds the value of the lookup that failed, so the message names that view, for
    // example tv_sr_doc_cancel if only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
