/*
 * Binds an item layout made of two includes of the same bio-item layout, named current and main.
 * Each include is wrapped in its own IncludeBioItemBinding. inflate creates the tree and passes it
 * to bind. bind finds each include by id and binds it separately, so the two nested bindings point
 * at different subtrees.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class ItemProBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding over the include with id include_bio_item_current. It has the same type as
   * includeBioItemMain but covers a separate subtree.
   */
  @NonNull
  public final IncludeBioItemBinding includeBioItemCurrent;

  @NonNull
  public final IncludeBioItemBinding includeBioItemMain;

  private ItemProBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBioItemBinding includeBioItemCurrent,
      @NonNull IncludeBioItemBinding includeBioItemMain) {
    this.rootView = rootView;
    this.includeBioItemCurrent = includeBioItemCurrent;
    this.includeBioItemMain = includeBioItemMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @NonNull
  public static ItemProBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root stays the item's own top view; attaching happens through
    // addView below.
    View root = inflater.inflate(R.layout.item_pro_bio, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The current include is found and bound before the main one. A missing include breaks out with
   * id naming it, while a missing view inside an include makes IncludeBioItemBinding.bind throw
   * first.
   */
  @NonNull
  public static ItemProBioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_bio_item_current;
      View includeBioItemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (includeBioItemCurrent == null) {
        break missingId;
      }
      IncludeBioItemBinding binding_includeBioItemCurrent = IncludeBioItemBinding.bind(includeBioItemCurrent);

      id = R.id.include_bio_item_main;
      View includeBioItemMain = ViewBindings.findChildViewById(rootView, id);
      if (includeBioItemMain == null) {
        break missingId;
      }
      IncludeBioItemBinding binding_includeBioItemMain = IncludeBioItemBinding.bind(includeBioItemMain);

      return new ItemProBioBinding((ConstraintLayout) rootView, binding_includeBioItemCurrent,
          binding_includeBioItemMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
