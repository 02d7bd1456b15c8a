/*
 * Binds the fragment_shopping_cart layout. inflate builds the tree and passes its root to bind,
 * which collects an image, two text views and three containers by id. The root ConstraintLayout is
 * stored twice: as the private root returned by getRoot and as the public frameLayout field. A
 * missing id ends bind with a NullPointerException that names it, and in that case no holder is
 * created.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind assigns it directly without a lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView imgNumberOfServices;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final ConstraintLayout llViewgroupBooking;

  @NonNull
  public final ConstraintLayout rlServices;

  @NonNull
  public final MaterialTextView txtServiceQuantity;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already found.
   */
  private FragmentShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView imgNumberOfServices,
      @NonNull LinearLayout linearLayout11, @NonNull ConstraintLayout llViewgroupBooking,
      @NonNull ConstraintLayout rlServices, @NonNull MaterialTextView txtServiceQuantity,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgNumberOfServices = imgNumberOfServices;
    this.linearLayout11 = linearLayout11;
    this.llViewgroupBooking = llViewgroupBooking;
    this.rlServices = rlServices;
    this.txtServiceQuantity = txtServiceQuantity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the new root is returned to bind; when attachToParent is true, the root
    // is added to parent by hand on the next lines, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any id is tried.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.img_number_of_services;
      // The lookup returns null when no descendant of the root has this id, which sends control to
      // the error path after the block.
      ImageView imgNumberOfServices = ViewBindings.findChildViewById(rootView, id);
      if (imgNumberOfServices == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.ll_viewgroup_booking;
      ConstraintLayout llViewgroupBooking = ViewBindings.findChildViewById(rootView, id);
      if (llViewgroupBooking == null) {
        break missingId;
      }

      id = R.id.rl_services;
      ConstraintLayout rlServices = ViewBindings.findChildViewById(rootView, id);
      if (rlServices == null) {
        break missingId;
      }

      id = R.id.txt_service_quantity;
      MaterialTextView txtServiceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceQuantity == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the rootView and frameLayout passed here are
      // the same view.
      return new FragmentShoppingCartBinding((ConstraintLayout) rootView, frameLayout,
          imgNumberOfServices, linearLayout11, llViewgroupBooking, rlServices, txtServiceQuantity,
          txtTitle);
    }
    // Turns the first missing id into its full resource name; the exception below then ends bind
    // without a result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
