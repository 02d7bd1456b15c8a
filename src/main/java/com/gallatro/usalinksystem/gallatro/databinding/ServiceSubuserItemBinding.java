/*
 * Binds the service_subuser_item layout, a RelativeLayout root with a name Chip and a state
 * ImageView, to typed fields. Either inflate overload leads into bind. bind finds both children by
 * ID and fails with a NullPointerException naming the first one it cannot find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.gallatro.usalinksystem.gallatro.R;

public final class ServiceSubuserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip chipServiceSubuserName;

  @NonNull
  public final ImageView imgSubuserState;

  private ServiceSubuserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip chipServiceSubuserName, @NonNull ImageView imgSubuserState) {
    this.rootView = rootView;
    this.chipServiceSubuserName = chipServiceSubuserName;
    this.imgSubuserState = imgSubuserState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSubuserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSubuserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; adding to it happens next and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.service_subuser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSubuserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.chip_service_subuser_name;
      Chip chipServiceSubuserName = ViewBindings.findChildViewById(rootView, id);
      if (chipServiceSubuserName == null) {
        break missingId;
      }

      // Reached only after the chip was found, so a failure from here on means img_subuser_state
      // is absent, and id now names it.
      id = R.id.img_subuser_state;
      ImageView imgSubuserState = ViewBindings.findChildViewById(rootView, id);
      if (imgSubuserState == null) {
        break missingId;
      }

      return new ServiceSubuserItemBinding((RelativeLayout) rootView, chipServiceSubuserName,
          imgSubuserState);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
