/*
 * Binds the tree inflated from fragment_about_pro_input, whose ConstraintLayout root holds a
 * toolbar, a page indicator, a scroll view, two text fields each inside a TextInputLayout, a save
 * button in its own container, and two included sub-layouts for the next button and the title.
 * inflate builds the tree from the resource and passes it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves every child once and hands them to the private constructor, so
 * all public fields are set and final. If any required child is missing, bind throws an exception
 * that names its id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText;

public final class FragmentAboutProInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSMaterialButton btnSave;

  /**
   * Holds the same object as the private rootView, so getRoot() and contentView are
   * interchangeable references.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The two edit texts have different classes: this one is the custom MSTextInputEditText, while
   * editTextAboutPro1 is a plain TextInputEditText. Each must match its declared type in the
   * layout.
   */
  @NonNull
  public final MSTextInputEditText editTextAboutPro;

  @NonNull
  public final TextInputEditText editTextAboutPro1;

  /**
   * Two sub-layouts are exposed as bindings rather than views, so their children are reached
   * through these objects.
   */
  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeTitleAboutInput;

  @NonNull
  public final LinearLayout layoutBtnSave;

  @NonNull
  public final ScrollView scrollView9;

  @NonNull
  public final TextInputLayout textLayoutAboutPro;

  @NonNull
  public final TextInputLayout textLayoutAboutPro1;

  @NonNull
  public final MaterialTextView textviewPageIndicator;

  @NonNull
  public final MaterialToolbar toolbarFeedback;

  private FragmentAboutProInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btnSave, @NonNull ConstraintLayout contentView,
      @NonNull MSTextInputEditText editTextAboutPro,
      @NonNull TextInputEditText editTextAboutPro1,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeTitleAboutInput,
      @NonNull LinearLayout layoutBtnSave, @NonNull ScrollView scrollView9,
      @NonNull TextInputLayout textLayoutAboutPro, @NonNull TextInputLayout textLayoutAboutPro1,
      @NonNull MaterialTextView textviewPageIndicator, @NonNull MaterialToolbar toolbarFeedback) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.contentView = contentView;
    this.editTextAboutPro = editTextAboutPro;
    this.editTextAboutPro1 = editTextAboutPro1;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeTitleAboutInput = includeTitleAboutInput;
    this.layoutBtnSave = layoutBtnSave;
    this.scrollView9 = scrollView9;
    this.textLayoutAboutPro = textLayoutAboutPro;
    this.textLayoutAboutPro1 = textLayoutAboutPro1;
    this.textviewPageIndicator = textviewPageIndicator;
    this.toolbarFeedback = toolbarFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutProInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutProInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached through addView only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_pro_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutProInputBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order the statements appear, and the first missing id is the one
    // reported. For example, if text_layout_aboutPro1 and toolbar_feedback are both absent, the
    // break happens at text_layout_aboutPro1, and the page indicator and toolbar are never looked
    // up.
    missingId: {
      id = R.id.btn_save;
      MSMaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // contentView is the root itself, so it is cast instead of searched for, and it has no null
      // check. The cast runs after only btn_save has been checked, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before any other lookup.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.editText_aboutPro;
      MSTextInputEditText editTextAboutPro = ViewBindings.findChildViewById(rootView, id);
      if (editTextAboutPro == null) {
        break missingId;
      }

      id = R.id.editText_aboutPro1;
      TextInputEditText editTextAboutPro1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAboutPro1 == null) {
        break missingId;
      }

      id = R.id.include_next_btn_layout;
      View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNextBtnLayout == null) {
        break missingId;
      }
      // The next-button sub-layout is validated by its own binding, which can throw for its own
      // missing children before the title include is checked.
      ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

      id = R.id.include_title_about_input;
      View includeTitleAboutInput = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleAboutInput == null) {
        break missingId;
      }
      // The title include is bound the same way. Its binding type matches the one the email and
      // exp input layouts use for their titles.
      ViewgroupRegistrationTitleBinding binding_includeTitleAboutInput = ViewgroupRegistrationTitleBinding.bind(includeTitleAboutInput);

      id = R.id.layout_btn_save;
      LinearLayout layoutBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnSave == null) {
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

      id = R.id.toolbar_feedback;
      MaterialToolbar toolbarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFeedback == null) {
        break missingId;
      }

      // The root cast is repeated here, and it cannot fail at this point because the earlier cast
      // for contentView already succeeded.
      return new FragmentAboutProInputBinding((ConstraintLayout) rootView, btnSave, contentView,
          editTextAboutPro, editTextAboutPro1, binding_includeNextBtnLayout,
          binding_includeTitleAboutInput, layoutBtnSave, scrollView9, textLayoutAboutPro,
          textLayoutAboutPro1, textviewPageIndicator, toolbarFeedback);
    }
    // The numeric id is turned into its readable resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
