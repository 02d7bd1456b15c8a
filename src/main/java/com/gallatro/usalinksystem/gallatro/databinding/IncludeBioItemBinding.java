/*
 * Gives typed access to the include_bio_item layout, a ConstraintLayout with a title row, an edit
 * label, bio text, a horizontally scrolling chip group and a nested status block. inflate produces
 * the tree and bind looks up each child by ID in a fixed order. It binds the status block through
 * BioCurrentStatusLayoutBinding and hands all references to the private constructor. Callers reach
 * the nested status views through viewBioStatus rather than through this class directly.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class IncludeBioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without changing the
   * binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalScrollView hsVibes;

  @NonNull
  public final LinearLayout rlData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final MaterialTextView txtBio;

  @NonNull
  public final MaterialTextView txtEdit;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Nested binding for the included status block. Its own bind has already verified that block's
   * children by the time this field is set.
   */
  @NonNull
  public final BioCurrentStatusLayoutBinding viewBioStatus;

  private IncludeBioItemBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull View divider, @NonNull HorizontalScrollView hsVibes, @NonNull LinearLayout rlData,
      @NonNull RelativeLayout rlTitle, @NonNull MaterialTextView txtBio,
      @NonNull MaterialTextView txtEdit, @NonNull MaterialTextView txtTitle,
      @NonNull BioCurrentStatusLayoutBinding viewBioStatus) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.divider = divider;
    this.hsVibes = hsVibes;
    this.rlData = rlData;
    this.rlTitle = rlTitle;
    this.txtBio = txtBio;
    this.txtEdit = txtEdit;
    this.txtTitle = txtTitle;
    this.viewBioStatus = viewBioStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root while still
    // taking layout params from parent. Attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.include_bio_item, parent, false);
    // Requires a non-null parent whenever this flag is true, since addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBioItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress. A break therefore leaves exactly the
    // failing ID behind for the message built after this block. Lookups run alphabetically, from
    // chip_group to view_bio_status, and the first failure wins.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // This view is accepted as any View subclass, so only its absence, not its class, can fail
      // this check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hs_vibes;
      HorizontalScrollView hsVibes = ViewBindings.findChildViewById(rootView, id);
      if (hsVibes == null) {
        break missingId;
      }

      id = R.id.rl_data;
      LinearLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txt_bio;
      MaterialTextView txtBio = ViewBindings.findChildViewById(rootView, id);
      if (txtBio == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      MaterialTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bio_status;
      View viewBioStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewBioStatus == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the status layout, naming that inner
      // ID rather than view_bio_status.
      BioCurrentStatusLayoutBinding binding_viewBioStatus = BioCurrentStatusLayoutBinding.bind(viewBioStatus);

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new IncludeBioItemBinding((ConstraintLayout) rootView, chipGroup, divider, hsVibes,
          rlData, rlTitle, txtBio, txtEdit, txtTitle, binding_viewBioStatus);
    }
    // getResourceName converts the int ID into a readable package:id/name string. For example, a
    // missing txt_edit yields a message ending in id/txt_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
