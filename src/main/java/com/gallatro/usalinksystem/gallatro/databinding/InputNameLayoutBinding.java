/*
 * Gives callers typed access to a form section with a name field and a confirm-name field, their
 * TextInputLayout wrappers, two LinearLayouts and an included title section. inflate creates the
 * layout and passes its root to bind. bind finds the children by id in a fixed order and builds
 * the binding through the private constructor. The included title is not kept as a plain view. It
 * is wrapped in its own ViewgroupRegistrationTitleBinding, so callers reach its children through
 * includeRegistrationTitle.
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

import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText;

public final class InputNameLayoutBinding implements ViewBinding {
  /**
   * Top view of the tree, reached through getRoot(). bind casts the view it receives to
   * LinearLayout, so binding a tree whose top view has another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MSTextInputEditText editTextConfirmName;

  @NonNull
  public final MSTextInputEditText editTextName;

  /**
   * Nested binding over the included title subtree, made by calling bind on the included view
   * found here.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextInputLayout textLayoutConfirmName;

  @NonNull
  public final TextInputLayout textLayoutName;

  private InputNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MSTextInputEditText editTextConfirmName,
      @NonNull MSTextInputEditText editTextName,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull TextInputLayout textLayoutConfirmName, @NonNull TextInputLayout textLayoutName) {
    this.rootView = rootView;
    this.editTextConfirmName = editTextConfirmName;
    this.editTextName = editTextName;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textLayoutConfirmName = textLayoutConfirmName;
    this.textLayoutName = textLayoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static InputNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the later addView rather than by inflate, so root stays the layout's
    // own top view for bind.
    View root = inflater.inflate(R.layout.input_name_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is updated before each one. The first null result breaks
   * out with id naming the missing view, and the views after it are never looked up.
   */
  @NonNull
  public static InputNameLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_text_confirm_name;
      MSTextInputEditText editTextConfirmName = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmName == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      MSTextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      // The include is fetched as a plain View. Only the nested bind below checks which children
      // the included layout must hold.
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If the included layout lacks one of its
      // own views, that call throws its own NullPointerException naming the inner id, and the
      // later lookups here never run.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.text_layout_confirm_name;
      TextInputLayout textLayoutConfirmName = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutConfirmName == null) {
        break missingId;
      }

      id = R.id.text_layout_name;
      TextInputLayout textLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutName == null) {
        break missingId;
      }

      return new InputNameLayoutBinding((LinearLayout) rootView, editTextConfirmName, editTextName,
          binding_includeRegistrationTitle, linearLayout4, linearLayout5, textLayoutConfirmName,
          textLayoutName);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
