/*
 * Gives typed access to the activity_customer_payment_methods layout: the ConstraintLayout root
 * plus five child views found by id. Both inflate overloads funnel into bind, which checks each
 * lookup in turn and throws a NullPointerException naming the first missing id, so a returned
 * binding has every field set. The root's type is checked only after all five lookups succeed.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class ActivityCustomerPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ConstraintLayout layoutAddNewCard;

  @NonNull
  public final RecyclerView listPaymentMethods;

  /**
   * Looked up under R.id.progressBar, the one camel-case id in this layout, so a rename in the
   * layout must keep that exact spelling.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCustomerPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAdd, @NonNull ConstraintLayout layoutAddNewCard,
      @NonNull RecyclerView listPaymentMethods, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.layoutAddNewCard = layoutAddNewCard;
    this.listPaymentMethods = listPaymentMethods;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params, while the returned
    // view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_customer_payment_methods, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerPaymentMethodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each findChildViewById call; swapping the two lines would make the error
      // name the previously found view instead of the missing one.
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.layout_add_new_card;
      ConstraintLayout layoutAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewCard == null) {
        break missingId;
      }

      id = R.id.list_payment_methods;
      RecyclerView listPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (listPaymentMethods == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the only cast of the root, so a root of the wrong type surfaces as
      // ClassCastException only after all five children were found.
      return new ActivityCustomerPaymentMethodsBinding((ConstraintLayout) rootView, imgAdd,
          layoutAddNewCard, listPaymentMethods, progressBar, toolbar);
    }
    // With list_payment_methods absent, bind stops at the third lookup after finding img_add and
    // layout_add_new_card, and the message ends in :id/list_payment_methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
