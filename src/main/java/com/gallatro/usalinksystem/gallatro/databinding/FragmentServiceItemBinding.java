/*
 * Binds the fragment_service_item layout, a ConstraintLayout root holding an ImageView and two
 * MaterialTextViews. inflate creates the view tree and hands it to bind. bind looks up the three
 * children by id and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialTextView serviceGroupDescription;

  @NonNull
  public final MaterialTextView serviceGroupName;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull MaterialTextView serviceGroupDescription,
      @NonNull MaterialTextView serviceGroupName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.serviceGroupDescription = serviceGroupDescription;
    this.serviceGroupName = serviceGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added to parent only by the explicit
    // addView below; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of the block with id naming that view. For example, if
    // arrow exists but service_group_description does not, id is R.id.service_group_description
    // when the exception is built, and service_group_name is never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.service_group_description;
      MaterialTextView serviceGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceGroupDescription == null) {
        break missingId;
      }

      id = R.id.service_group_name;
      MaterialTextView serviceGroupName = ViewBindings.findChildViewById(rootView, id);
      if (serviceGroupName == null) {
        break missingId;
      }

      return new FragmentServiceItemBinding((ConstraintLayout) rootView, arrow,
          serviceGroupDescription, serviceGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
