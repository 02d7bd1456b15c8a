/*
 * Wraps the pro section layout with typed references to its five required children: a
 * CircleImageView, a RatingBar and three text views. The static inflate overloads inflate the
 * layout and pass the root to bind, which resolves each child by ID before the private constructor
 * stores them, so no field of a returned binding is null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings({"all", "deprecation"})
public final class ApptProSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProAvatar;

  @NonNull
  public final RatingBar ratingPro;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtProName;

  @NonNull
  public final MaterialTextView txtTotal;

  private ApptProSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProAvatar, @NonNull RatingBar ratingPro,
      @NonNull MaterialTextView title, @NonNull MaterialTextView txtProName,
      @NonNull MaterialTextView txtTotal) {
    this.rootView = rootView;
    this.imgProAvatar = imgProAvatar;
    this.ratingPro = ratingPro;
    this.title = title;
    this.txtProName = txtProName;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApptProSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApptProSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.appt_pro_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApptProSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing child; for example, if rating_pro is absent,
    // the lookups for title, txt_pro_name and txt_total never run and id still holds rating_pro.
    missingId: {
      id = R.id.img_pro_avatar;
      CircleImageView imgProAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgProAvatar == null) {
        break missingId;
      }

      id = R.id.rating_pro;
      RatingBar ratingPro = ViewBindings.findChildViewById(rootView, id);
      if (ratingPro == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_pro_name;
      MaterialTextView txtProName = ViewBindings.findChildViewById(rootView, id);
      if (txtProName == null) {
        break missingId;
      }

      id = R.id.txt_total;
      MaterialTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ApptProSectionBinding((ConstraintLayout) rootView, imgProAvatar, ratingPro, title,
          txtProName, txtTotal);
    }
    // Reached only after a break; the thrown exception names the resource of the first child not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
