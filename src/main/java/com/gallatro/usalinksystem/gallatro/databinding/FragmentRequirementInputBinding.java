/*
 * Gives typed access to the views of the fragment_requirement_input layout: a text input field and
 * its TextInputLayout, two LinearLayouts, a RecyclerView and a text view. The layout has no
 * included sub-layouts, so every field is a plain view reference. Callers get an instance from one
 * of the inflate overloads, which inflate the layout and pass its root to bind, or from bind on an
 * already inflated root; bind finds each view once, throws if any is missing, and otherwise calls
 * the private constructor.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentRequirementInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextRequirementInput;

  @NonNull
  public final LinearLayout llInputRequirements;

  @NonNull
  public final LinearLayout llInputRequirementsList;

  @NonNull
  public final RecyclerView recyclerViewInputRequirements;

  @NonNull
  public final MaterialTextView txtAddRequirementInput;

  @NonNull
  public final TextInputLayout txtLayout;

  /**
   * Private, so the only way to build an instance is through bind, after every view has been
   * found.
   */
  private FragmentRequirementInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextRequirementInput,
      @NonNull LinearLayout llInputRequirements, @NonNull LinearLayout llInputRequirementsList,
      @NonNull RecyclerView recyclerViewInputRequirements,
      @NonNull MaterialTextView txtAddRequirementInput, @NonNull TextInputLayout txtLayout) {
    this.rootView = rootView;
    this.editTextRequirementInput = editTextRequirementInput;
    this.llInputRequirements = llInputRequirements;
    this.llInputRequirementsList = llInputRequirementsList;
    this.recyclerViewInputRequirements = recyclerViewInputRequirements;
    this.txtAddRequirementInput = txtAddRequirementInput;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequirementInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings({"NullableProblems", "CheckResult"})
  @NonNull
  public static FragmentRequirementInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the layout root as the
    // returned view in both cases, which bind needs.
    View root = inflater.inflate(R.layout.fragment_requirement_input, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"CheckResult", "NullableProblems"})
  @NonNull
  public static FragmentRequirementInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared; if edit_text_requirement_input is missing,
    // nothing else is looked up and the message names that view even when later views are missing
    // too.
    missingId: {
      id = R.id.edit_text_requirement_input;
      TextInputEditText editTextRequirementInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextRequirementInput == null) {
        break missingId;
      }

      id = R.id.ll_input_requirements;
      LinearLayout llInputRequirements = ViewBindings.findChildViewById(rootView, id);
      if (llInputRequirements == null) {
        break missingId;
      }

      id = R.id.ll_input_requirements_list;
      LinearLayout llInputRequirementsList = ViewBindings.findChildViewById(rootView, id);
      if (llInputRequirementsList == null) {
        break missingId;
      }

      id = R.id.recycler_view_input_requirements;
      RecyclerView recyclerViewInputRequirements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInputRequirements == null) {
        break missingId;
      }

      id = R.id.txt_add_requirement_input;
      MaterialTextView txtAddRequirementInput = ViewBindings.findChildViewById(rootView, id);
      if (txtAddRequirementInput == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      TextInputLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; any other root type fails the
      // cast.
      return new FragmentRequirementInputBinding((ConstraintLayout) rootView,
          editTextRequirementInput, llInputRequirements, llInputRequirementsList,
          recyclerViewInputRequirements, txtAddRequirementInput, txtLayout);
    }
    // The id is turned into its resource name for the message, since the raw integer does not show
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
