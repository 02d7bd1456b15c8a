/*
 * Binds the tree inflated from expandable_bio_item_layout, whose root is a LinearLayout. It holds
 * two text views, txtQ and txtA, and a status sub-layout reached through its own binding. inflate
 * builds the tree and then calls bind, and bind resolves each child once and passes them to the
 * private constructor. If any required child is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ExpandableBioItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView txtA;

  @NonNull
  public final MaterialTextView txtQ;

  @NonNull
  public final BioCurrentStatusLayoutBinding viewBioStatus;

  private ExpandableBioItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView txtA, @NonNull MaterialTextView txtQ,
      @NonNull BioCurrentStatusLayoutBinding viewBioStatus) {
    this.rootView = rootView;
    this.txtA = txtA;
    this.txtQ = txtQ;
    this.viewBioStatus = viewBioStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableBioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableBioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. Attaching happens through addView,
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.expandable_bio_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableBioItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // txt_a is checked before txt_q, so if both are missing the message names txt_a and the rest
    // are not looked up.
    missingId: {
      id = R.id.txt_a;
      MaterialTextView txtA = ViewBindings.findChildViewById(rootView, id);
      if (txtA == null) {
        break missingId;
      }

      id = R.id.txt_q;
      MaterialTextView txtQ = ViewBindings.findChildViewById(rootView, id);
      if (txtQ == null) {
        break missingId;
      }

      id = R.id.view_bio_status;
      View viewBioStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewBioStatus == null) {
        break missingId;
      }
      // The status view is bound by its own binding, which applies the same required-child checks
      // to its contents.
      BioCurrentStatusLayoutBinding binding_viewBioStatus = BioCurrentStatusLayoutBinding.bind(viewBioStatus);

      // The cast requires the root to be a LinearLayout.
      return new ExpandableBioItemLayoutBinding((LinearLayout) rootView, txtA, txtQ,
          binding_viewBioStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
