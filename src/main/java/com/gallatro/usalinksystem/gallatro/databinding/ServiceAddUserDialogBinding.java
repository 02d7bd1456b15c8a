package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * ServiceAddUserDialogBinding - View binding class for the service add user dialog layout.
 *
 * <p>This class provides the necessary view bindings to interact with the components of the
 * service_add_user_dialog layout.</p>
 *
 * <p>Implements the {@link ViewBinding} interface to manage the layout bindings.</p>
 */
public final class ServiceAddUserDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialCheckBox checkboxUnder13;
  @NonNull
  public final TextInputEditText editInputSubUserName;
  @NonNull
  public final ViewgorupGenericSpinnerBinding includeSpinnerGenderInput;
  @NonNull
  public final LinearLayout llNewClient;
  @NonNull
  public final RelativeLayout rlAge;
  @NonNull
  public final MaterialToolbar toolbarAddUser;

  /**
   * Not annotated NonNull, yet bind always supplies a non-null view or throws before construction.
   */
  public final MaterialTextView txtSelectedAccessibility;

  private ServiceAddUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxUnder13, @NonNull TextInputEditText editInputSubUserName,
      @NonNull ViewgorupGenericSpinnerBinding includeSpinnerGenderInput,
      @NonNull LinearLayout llNewClient, @NonNull RelativeLayout rlAge,
      @NonNull MaterialToolbar toolbarAddUser, @NonNull  MaterialTextView txtSelectedAccessibility) {
    this.rootView = rootView;
    this.checkboxUnder13 = checkboxUnder13;
    this.editInputSubUserName = editInputSubUserName;
    this.includeSpinnerGenderInput = includeSpinnerGenderInput;
    this.llNewClient = llNewClient;
    this.rlAge = rlAge;
    this.toolbarAddUser = toolbarAddUser;
    this.txtSelectedAccessibility = txtSelectedAccessibility;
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
   * Inflates the service add user dialog layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of {@link ServiceAddUserDialogBinding}.
   */
  @NonNull
  public static ServiceAddUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the service add user dialog layout binding, allowing attachment to a parent ViewGroup.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup to attach the binding's root to.
   * @param attachToParent Whether to attach the binding's root to the parent.
   * @return An instance of {@link ServiceAddUserDialogBinding}.
   */
  @NonNull
  public static ServiceAddUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the dialog root is what bind receives; attaching happens explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.service_add_user_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds all required dialog views in a fixed order; the first missing view ends binding with a
   * NullPointerException that names its resource id.
   */
  @NonNull
  public static ServiceAddUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path below always reports the view that
    // failed.
    missingId: {
      id = R.id.checkbox_under_13;
      MaterialCheckBox checkboxUnder13 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUnder13 == null) {
        break missingId;
      }

      id = R.id.edit_input_sub_user_name;
      TextInputEditText editInputSubUserName = ViewBindings.findChildViewById(rootView, id);
      if (editInputSubUserName == null) {
        break missingId;
      }

      id = R.id.include_spinner_gender_input;
      // This id marks an included layout, so it is fetched as a plain View and bound by its own
      // binding class.
      View includeSpinnerGenderInput = ViewBindings.findChildViewById(rootView, id);
      if (includeSpinnerGenderInput == null) {
        break missingId;
      }
      // The nested bind may throw for views missing inside the included layout, with that layout's
      // id in the message.
      ViewgorupGenericSpinnerBinding binding_includeSpinnerGenderInput = ViewgorupGenericSpinnerBinding.bind(includeSpinnerGenderInput);

      id = R.id.ll_new_client;
      LinearLayout llNewClient = ViewBindings.findChildViewById(rootView, id);
      if (llNewClient == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.toolbar_add_user;
      MaterialToolbar toolbarAddUser = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddUser == null) {
        break missingId;
      }

      id = R.id.txt_selected_accessibility;
      MaterialTextView txtSelectedAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedAccessibility == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ServiceAddUserDialogBinding((ConstraintLayout) rootView, checkboxUnder13,
          editInputSubUserName, binding_includeSpinnerGenderInput, llNewClient, rlAge,
          toolbarAddUser, txtSelectedAccessibility);
    }
    // Only reachable from a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
