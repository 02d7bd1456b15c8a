/*
 * Shows a full-screen dialog that lists the words from a string array as radio buttons and
 * pre-checks the user's stored answer to one bio question. Clicking a word rewrites that answer in
 * the session's bio list and sends it through DataManager.updateBio. On success a prompt shows for
 * 3000 ms, then this dialog posts a fragment result and closes. A failure shows a toast instead.
 * Callers open the dialog through show and pass the entry to rewrite with setData, because
 * onClickNext finds the entry by that entry's q.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentDescribeInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegBioModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class DescribeInOneWordFragment : DialogFragment() {

    private var _binding: FragmentDescribeInputBinding? = null
    /**
     * Valid only from onCreateView on, and `!!` throws if the binding is read before the view is
     * inflated.
     */
    private val binding get() = _binding!!

    /**
     * The bio entry whose answer is replaced. It stays null until setData runs or the arguments
     * are restored in onCreate.
     */
    private var data: ProRegBioModel? = null


    companion object {
        const val onDescriptionUpdateCallback = "DESCRIPTION_UPDATE"
        const val onDescUpdateCancelCallback = "DESCRIPTION_UPDATE_CANCEL"
        private const val TAG = "DescribeInOneWordFragment"
        private fun newInstance() = DescribeInOneWordFragment()
        /**
         * Returns null without showing anything when a fragment with TAG is already in the
         * manager, so repeated calls never stack two copies; otherwise it returns the new instance
         * so the caller can call setData on it.
         */
        fun show(
            supportFragmentManager: FragmentManager
        ): DescribeInOneWordFragment? {
            val existingDialog =
                supportFragmentManager.fragments.find { it.tag == TAG }
            return if (existingDialog == null) {
                val instance = newInstance()
                instance.isCancelable = true
                instance.show(supportFragmentManager, TAG)
                instance
            } else {
                null
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which happens after onCreate, so it
        // cannot move to onStart or later.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
        // setData keeps the model in the arguments, so a dialog recreated after rotation or
        // process restore still knows which entry it rewrites.
        (arguments?.getSerializable("data") as? ProRegBioModel)?.let { data = it }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setWindowAnimations(R.style.AppTheme_Slide)
            this.statusBarColor = Color.BLACK
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDescribeInputBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same string is the title and the question key. It is matched against the q of each
        // bio entry to decide which radio button starts checked.
        val bioQuestion = getString(R.string.id_221131)


        val describeYourselfWords =
            requireContext().resources.getStringArray(R.array.describe_your_self_word).toList()

        binding.textviewPageIndicator.visibility = View.GONE
        binding.includeTitleDescribeYourself.textViewTitleReg.text =
            getString(R.string.id_221131)
        binding.includeTitleDescribeYourself.textViewSubTextReg.visibility =
            View.GONE

        // Adds one button per word, in array order, so an array of five words gives five buttons.
        for (describeYourselfWord in describeYourselfWords) {
            val mRadioButton =
                createMaterialRadioButton(describeYourselfWord, bioQuestion)

            binding.recyclerviewDescribeYourself.addView(mRadioButton)
        }

        binding.toolbar.apply {
            visibility = View.VISIBLE
            setNavigationOnClickListener {
                // The empty bundle carries nothing; listeners tell cancel from success only by the
                // request key.
                setFragmentResult(onDescUpdateCancelCallback, bundleOf())
                dialog?.cancel()
            }
        }


    }

    fun setData(data: ProRegBioModel?) {
        this.data = data
        // Writing the model into the arguments is what lets onCreate recover it later.
        arguments = bundleOf("data" to data)
    }

    /**
     * Empty until the first click on a word.
     */
    private var selectedWord: String = ""

    private fun onClickNext() {
        // Without a session, user or bio list, a click neither edits anything nor calls the
        // server.
        val bio = DataManager.currentSession?.user?.bio
        if(bio != null){
            val position =
                bio.indexOfFirst { bioModel -> bioModel.q == data?.q }
            if (position < 0) return
            // Remove then add at the same index keeps the order. With bio [A, B, C] and data
            // matching B, position is 1 and the list becomes [A, B', C], where B' carries
            // selectedWord.
            bio.removeAt(position)
            bio.add(position, ProRegBioModel(data?.q.orEmpty(), selectedWord))

            // The local list is changed before the server answers, and a failure does not restore
            // the old entry.
            DataManager.updateBio(position, data?.q, selectedWord) {
                // An answer that arrives after the dialog was closed, or while its screen has
                // saved its state and can show no prompt, is dropped.
                if (!isAdded || isStateSaved) return@updateBio
                if(it is Success<*>){
                    showSuccessView()
                }else {
                    // Any result that is not Success is treated as failing, and its message is
                    // used as a string resource id.
                    toastMe(getString(it.message!!))
                }
            }
        }

    }

    private fun showSuccessView() {
        val dialog: MSPromptDialog? = MSPromptDialog.show(
            parentFragmentManager,
            requireContext().getString(R.string.id_251274),
            requireContext().getString(R.string.id_251271)
        )

        // The success prompt stays up for 3000 ms. Only then is the update result sent and both
        // the prompt and this dialog dismissed, so the listener reacts after the prompt closes. A
        // dialog closed or recreated meanwhile is left alone, and one whose screen has saved its
        // state still closes.
        delay(3000){
            if (!isAdded) return@delay

            setFragmentResult(onDescriptionUpdateCallback, bundleOf())
            dialog?.dismissAllowingStateLoss()
            dismissAllowingStateLoss()

        }

    }


    private fun createMaterialRadioButton(word: String, bioQuestion: String): View {
        val radio = MaterialRadioButton(requireContext())
        radio.run {

            // The MATCH_PARENT width makes the whole row clickable, not just the circle.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            id = View.generateViewId()

            buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            text = word
            tag = word
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )

            // A float textSize is in sp, while setPadding below takes raw pixels.
            textSize = 28f
            // The right-to-left direction puts the circle at the start side, which is the right
            // edge, with the word before it.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            gravity = Gravity.NO_GRAVITY

            setPadding(0, 8, 0, 8)

            //Marking a radio button if selected previously
            val bio = DataManager.currentSession?.user?.bio
            if (bio != null) {
                if (bio.size > 0) {
                    val describeYourselfWord: String? =
                        bio.find { it.q == bioQuestion }?.a.orEmpty()


                    if (!describeYourselfWord.isNullOrEmpty() && word == describeYourselfWord) {
                        isChecked = true
                    }

                }
            }
        }
        radio.setOnClickListener(addOnClickRadioButtonListener(radio))
        return radio
    }

    /**
     * A click that leaves the button checked stores its word and saves at once, so there is no
     * separate confirm step. The else branch re-checks the button and saves again only when its
     * word is already the selected one.
     */
    private fun addOnClickRadioButtonListener(mRadioButton: MaterialRadioButton): View.OnClickListener {
        return View.OnClickListener {
            if (mRadioButton.isChecked) {
                //The radio button is just got checked
                selectedWord = mRadioButton.text.toString()

                onClickNext()

            } else {

                //The radio button got checked when the user clicks twice


                if (mRadioButton.text.toString() == selectedWord) {

                    mRadioButton.isChecked = true

                    onClickNext()
                }
            }
        }
    }
}
