/*
 * Holds direct references to one service row: a LinearLayout root with four MaterialTextView
 * children for gender, name, price and time. An instance comes either from inflate, which builds
 * the pro_profile_service_item layout and passes its root to bind, or from bind on a view the
 * caller already has. bind resolves every child exactly once, so callers read the public fields
 * instead of searching the tree again.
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

public final class ProProfileServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView serviceGender;

  @NonNull
  public final MaterialTextView serviceName;

  @NonNull
  public final MaterialTextView servicePrice;

  @NonNull
  public final MaterialTextView serviceTime;

  private ProProfileServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView serviceGender, @NonNull MaterialTextView serviceName,
      @NonNull MaterialTextView servicePrice, @NonNull MaterialTextView serviceTime) {
    this.rootView = rootView;
    this.serviceGender = serviceGender;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.serviceTime = serviceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProProfileServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProProfileServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params. The next line does
    // the attaching, and it needs a non-null parent when attachToParent is true, since addView on
    // null throws.
    View root = inflater.inflate(R.layout.pro_profile_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProProfileServiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the first null breaks out with id still naming that view;
    // for example, a missing service_price makes the message end with its full resource name, and
    // service_time is never searched.
    missingId: {
      id = R.id.service_gender;
      MaterialTextView serviceGender = ViewBindings.findChildViewById(rootView, id);
      if (serviceGender == null) {
        break missingId;
      }

      id = R.id.service_name;
      MaterialTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_price;
      MaterialTextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.service_time;
      MaterialTextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      // Only reached when all four views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ProProfileServiceItemBinding((LinearLayout) rootView, serviceGender, serviceName,
          servicePrice, serviceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
