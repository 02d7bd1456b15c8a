/*
 * Binds the fragment_succes_appointment_sent layout: inflate builds the tree and forwards its root
 * to bind. bind resolves seven children by id (two buttons, a LinearLayout, three text views and
 * an image) and passes them with the root to the private constructor. No included layouts are
 * involved, so every field is a direct view reference. Since bind throws on the first absent id, a
 * returned instance never holds a null field.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentSuccesAppointmentSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn1 and btn2 share a type and differ only in the id each is found by, so swapping those ids
   * in the layout would quietly swap these fields.
   */
  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final LinearLayout footerButton;

  @NonNull
  public final MaterialTextView textProgressFooterTitle;

  @NonNull
  public final MaterialTextView textProgressSubtitle;

  @NonNull
  public final MaterialTextView textProgressTitle;

  @NonNull
  public final ImageView transitionalImage;

  /**
   * Private and unchecked: the non-null guarantee comes entirely from the lookups in bind.
   */
  private FragmentSuccesAppointmentSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn1, @NonNull MaterialButton btn2,
      @NonNull LinearLayout footerButton, @NonNull MaterialTextView textProgressFooterTitle,
      @NonNull MaterialTextView textProgressSubtitle, @NonNull MaterialTextView textProgressTitle,
      @NonNull ImageView transitionalImage) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.footerButton = footerButton;
    this.textProgressFooterTitle = textProgressFooterTitle;
    this.textProgressSubtitle = textProgressSubtitle;
    this.textProgressTitle = textProgressTitle;
    this.transitionalImage = transitionalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccesAppointmentSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccesAppointmentSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent.
    // Attaching by hand below means a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_succes_appointment_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: if text_progress_subtitle is absent, the lookups from btn1 through
   * text_progress_footer_title succeed and id is left at R.id.text_progress_subtitle. The title
   * and image lookups never run, and the exception names text_progress_subtitle.
   */
  @NonNull
  public static FragmentSuccesAppointmentSentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.footer_button;
      LinearLayout footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.text_progress_footer_title;
      MaterialTextView textProgressFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressFooterTitle == null) {
        break missingId;
      }

      id = R.id.text_progress_subtitle;
      MaterialTextView textProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.text_progress_title;
      MaterialTextView textProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressTitle == null) {
        break missingId;
      }

      id = R.id.transitional_image;
      ImageView transitionalImage = ViewBindings.findChildViewById(rootView, id);
      if (transitionalImage == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentSuccesAppointmentSentBinding((ConstraintLayout) rootView, btn1, btn2,
          footerButton, textProgressFooterTitle, textProgressSubtitle, textProgressTitle,
          transitionalImage);
    }
    // The name comes from the id left over by the break, so it is always the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
