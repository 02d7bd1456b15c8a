/*
 * Wraps a switch row's inflated layout so callers reach its switch and three text views through
 * typed fields instead of repeated findViewById calls. Both inflate overloads end in bind, which
 * resolves every child once. A layout lacking any of the four ids fails there with an exception
 * naming that id, so the layout's ids and this class must change together.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupInputTextfieldSwitchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed LinearLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchViewgroupTextfield;

  @NonNull
  public final MaterialTextView textViewHint;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field is known to be
   * non-null.
   */
  private ViewgroupInputTextfieldSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchViewgroupTextfield, @NonNull MaterialTextView textViewHint,
      @NonNull MaterialTextView textViewSubtitle, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.switchViewgroupTextfield = switchViewgroupTextfield;
    this.textViewHint = textViewHint;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupInputTextfieldSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupInputTextfieldSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the inflater can derive layout params from it while
    // attachment happens below; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.viewgroup_input_textfield_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupInputTextfieldSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.switch_viewgroup_textfield;
      SwitchMaterial switchViewgroupTextfield = ViewBindings.findChildViewById(rootView, id);
      if (switchViewgroupTextfield == null) {
        break missingId;
      }

      id = R.id.textView_hint;
      MaterialTextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.textView_subtitle;
      MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewgroupInputTextfieldSwitchBinding((LinearLayout) rootView,
          switchViewgroupTextfield, textViewHint, textViewSubtitle, textViewTitle);
    }
    // Reached only by a break, so id is the lookup that returned null; if textView_hint is absent,
    // the resource name ends in id/textView_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
