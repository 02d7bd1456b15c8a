/*
 * Maps the fragment_reason_input layout to typed references. bind finds eight child views by
 * resource ID: two text fields with their two input layouts, a button, a ScrollView, a text view
 * and a toolbar. The private constructor stores them with the root in final fields. inflate builds
 * the view tree and delegates to bind. A binding is returned only when all eight views exist, so
 * code using its fields need not check them for null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

/**
 * Implements ViewBinding; the root is reached through getRoot and the children through the public
 * fields.
 */
public final class FragmentReasonInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextAboutPro1;

  @NonNull
  public final TextInputEditText editTextResonInput;

  @NonNull
  public final MSMaterialButton next;

  @NonNull
  public final ScrollView scrollView9;

  @NonNull
  public final TextInputLayout textLayoutAboutPro;

  @NonNull
  public final TextInputLayout textLayoutAboutPro1;

  @NonNull
  public final MaterialTextView textviewPageIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances are made only by bind, which has already checked every argument for
   * null.
   */
  private FragmentReasonInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextAboutPro1, @NonNull TextInputEditText editTextResonInput,
      @NonNull MSMaterialButton next, @NonNull ScrollView scrollView9,
      @NonNull TextInputLayout textLayoutAboutPro, @NonNull TextInputLayout textLayoutAboutPro1,
      @NonNull MaterialTextView textviewPageIndicator, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editTextAboutPro1 = editTextAboutPro1;
    this.editTextResonInput = editTextResonInput;
    this.next = next;
    this.scrollView9 = scrollView9;
    this.textLayoutAboutPro = textLayoutAboutPro;
    this.textLayoutAboutPro1 = textLayoutAboutPro1;
    this.textviewPageIndicator = textviewPageIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view. parent, when non-null, is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_reason_input, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout. The cast in the return statement throws
   * ClassCastException otherwise, after all lookups have succeeded.
   */
  @NonNull
  public static FragmentReasonInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups happen in this order and the first null breaks out. If editText_aboutPro1 is found
    // but editText_reson_input is not, id stays R.id.editText_reson_input and the remaining six
    // IDs are never searched.
    missingId: {
      id = R.id.editText_aboutPro1;
      TextInputEditText editTextAboutPro1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAboutPro1 == null) {
        break missingId;
      }

      id = R.id.editText_reson_input;
      TextInputEditText editTextResonInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextResonInput == null) {
        break missingId;
      }

      id = R.id.next;
      MSMaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scrollView9;
      ScrollView scrollView9 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView9 == null) {
        break missingId;
      }

      id = R.id.text_layout_aboutPro;
      TextInputLayout textLayoutAboutPro = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutAboutPro == null) {
        break missingId;
      }

      id = R.id.text_layout_aboutPro1;
      TextInputLayout textLayoutAboutPro1 = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutAboutPro1 == null) {
        break missingId;
      }

      id = R.id.textview_page_indicator;
      MaterialTextView textviewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textviewPageIndicator == null) {
        break missingId;
      }

      // The search is limited to the views under this rootView, so a toolbar with the same ID in
      // another layout does not satisfy it.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument here comes from a lookup that returned a view.
      return new FragmentReasonInputBinding((ConstraintLayout) rootView, editTextAboutPro1,
          editTextResonInput, next, scrollView9, textLayoutAboutPro, textLayoutAboutPro1,
          textviewPageIndicator, toolbar);
    }
    // getResourceName gives the package:type/entry name of id, which the message reports in place
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
