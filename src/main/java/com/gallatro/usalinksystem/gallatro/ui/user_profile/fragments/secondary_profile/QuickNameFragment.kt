/*
 * First wizard page: it asks for a name, focuses the field and opens the keyboard once the view is
 * ready, and refuses to advance while the field is empty. The Next button and the keyboard's Done
 * key share one path, which stores the name through the delegate and then asks it to move on.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentQuickNameBinding
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard

/**
 * The delegate is passed in the constructor, not in arguments; a page the fragment manager
 * recreated has none and uses its parent, the dialog that hosts the pager.
 */
class QuickNameFragment(
    private val delegate: NewProfileFragmentDelegate? = null
) : Fragment() {
    /**
     * Throws if a recreated page has no parent fragment or the parent doesn't implement the
     * delegate.
     */
    private val newProfileFragmentDelegate get() = delegate ?: requireParentFragment() as NewProfileFragmentDelegate

    private var _binding: FragmentQuickNameBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentQuickNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            includeQuickNameTitle.textViewTitleReg.text = getString(R.string.id_151267)
            includeQuickNameTitle.textViewSubTextReg.text = getString(R.string.id_151268)

            // Single-line text with a Done key, so the editor action below fires instead of a
            // newline being inserted.
            editTextQuickName.imeOptions = EditorInfo.IME_ACTION_DONE
            editTextQuickName.maxLines = 1
            editTextQuickName.inputType = InputType.TYPE_CLASS_TEXT

            buttonNextProfile.setOnClickListener {
                processNextButtonClick()
            }

            // Done runs the same check as the button; returning true consumes the action, and any
            // other action falls through to default handling.
            editTextQuickName.setOnEditorActionListener { _, actionId, _ ->
               return@setOnEditorActionListener when(actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        processNextButtonClick()
                        true
                    }
                   else -> false
                }

            }

            editTextQuickName.apply {
                // Posted so that focus and the keyboard are requested after the view is attached,
                // when they can take effect.
                post {
                    requestFocus()
                    showSoftKeyboard(this, requireContext())
                }
            }
        }
    }

    private fun processNextButtonClick() {
        with(binding) {
            // Only empty text is rejected; a name made of spaces, such as " ", passes and is
            // stored as typed.
            if (editTextQuickName.text.isNullOrEmpty()) {
                textLayoutQuickName.apply {
                    isErrorEnabled = true
                    error = getString(R.string.name_is_required)
                }
            } else {
                hideSoftKeyboard(requireView(), requireContext())
                // Clears an error left by an earlier empty attempt.
                textLayoutQuickName.isErrorEnabled = false
                newProfileFragmentDelegate.setUserName(editTextQuickName.text.toString())
                // The name is stored before navigating, so the profile already holds it when the
                // next page shows.
                newProfileFragmentDelegate.navigateNext()
            }
        }
    }
}
