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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText;

/**
 * ResetPasswordDialogLayoutBinding - View binding class for the reset password dialog layout.
 *
 * <p>This class provides the necessary view bindings to interact with the components of the
 * reset_password_dialog_layout.xml layout.</p>
 *
 * <p>Implements the {@link ViewBinding} interface to manage the layout bindings.</p>
 */
public final class ResetPasswordDialogLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MSTextInputEditText phoneCustomInput;

  private ResetPasswordDialogLayoutBinding(
          @NonNull ConstraintLayout rootView, @NonNull MSTextInputEditText phoneCustomInput) {
    this.rootView = rootView;
    this.phoneCustomInput = phoneCustomInput;
  }

  /**
   * Returns the root view of this layout.
   *
   * @return The root view of this layout as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the reset password dialog layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of {@link ResetPasswordDialogLayoutBinding}.
   */
  @NonNull
  public static ResetPasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the reset password dialog layout binding, allowing attachment to a parent ViewGroup.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup to attach the binding's root to.
   * @param attachToParent Whether to attach the binding's root to the parent.
   * @return An instance of {@link ResetPasswordDialogLayoutBinding}.
   */
  @NonNull
  public static ResetPasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false so the root is returned rather than
    // the parent; attaching is done by hand below so the same root is what gets bound.
    View root = inflater.inflate(R.layout.reset_password_dialog_layout, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException,
    // despite the Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the reset password dialog layout using the provided root view.
   *
   * @param rootView The root view of the layout to be bound.
   * @return An instance of {@link ResetPasswordDialogLayoutBinding}.
   * @throws NullPointerException if required views are missing from the provided view.
   */
  @NonNull
  public static ResetPasswordDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before the null check, so a break leaves id naming the first view that
    // was missing.
    missingId: {
      id = R.id.phone_custom_input;
      MSTextInputEditText phoneCustomInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneCustomInput == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ResetPasswordDialogLayoutBinding((ConstraintLayout) rootView, phoneCustomInput);
    }
    // Reached only when a lookup failed; the resource name of the recorded id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
