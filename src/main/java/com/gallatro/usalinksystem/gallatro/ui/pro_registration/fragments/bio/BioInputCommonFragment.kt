/*
 * Shows one bio question for a professional, either during registration or when editing the
 * profile, as a free-text field or as a list of single-choice words. The question comes from the
 * "qa" navigation argument or, failing that, from the current destination id, and the scenario
 * argument decides where the answer goes. During registration answers are kept in
 * DataManager.preRegProUser.bio and the last question submits the registration. In profile mode
 * each answer is sent through DataManager.updateBio. Both paths open the next question's screen,
 * passing on the next question and the same scenario, until the last question shows a timed
 * success dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.FinishLaterData
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAboutProInputBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentDescribeInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegBioModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA
import java.io.Serializable

class BioInputCommonFragment: ProRegBaseFragment() {

    /**
     * Only one of the two bindings is inflated, chosen in onCreateView by isPersonalityQA; the
     * other stays null, which is why views are reached through nullable chains.
     */
    private var _binding: FragmentAboutProInputBinding? = null
    private val binding get() = _binding
    private var _secondBinding: FragmentDescribeInputBinding? = null
    private val secondBinding get() = _secondBinding

    private val args: BioInputCommonFragmentArgs by navArgs()
    /**
     * Re-evaluated on every access; with no "qa" argument it looks the question up by the current
     * destination id, which must be non-null at that point.
     */
    private val bioAndQA: BioAndQA get() =  args.qa?: BioAndQA.fromScreenId(navController.currentDestination!!.id)

    /**
     * The question text serves both as the screen title and as the key (q) that matches stored
     * answers.
     */
    private val bioQuestion: String get() = getString(bioAndQA.question)


    /**
     * In personality mode binding is null, so this and getNextBioButton return null to the base
     * fragment.
     */
    override fun getInputBioEditTextView(): TextInputEditText? =
        binding?.editTextAboutPro

    override fun getNextBioButton(): MSMaterialButton? =
        binding?.includeNextBtnLayout?.buttonNext

    override fun getActionBarTitle(): String {
        return  getString(R.string.id_221011)
    }

    /**
     * Personality questions answer with the tapped word, so selectedWord stays empty until a radio
     * button is chosen or a saved word is preselected; other questions take the typed text.
     */
    private val userAnswer get() = if (bioAndQA.isPersonalityQA) selectedWord else  binding?.editTextAboutPro?.text.toString()

    /**
     * A missing argument means Registration.
     */
    private val bioUseScenario: BioUseScenario get() = (args.bioUseScenario ?: BioUseScenario.Registration)


    /**
     * readResolve returns the singleton, so the == checks below still hold after the object has
     * passed through a navigation Bundle as a Serializable.
     */
    sealed class BioUseScenario: Serializable {
        object Registration: BioUseScenario() { private fun readResolve(): Any = Registration }
        object ProProfile: BioUseScenario() { private fun readResolve(): Any = ProProfile }
    }

    private  var selectedWord  = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        if (bioUseScenario == BioUseScenario.Registration){
            // Records this screen's id in proStackToRestore; the contains check keeps it to one
            // entry when the view is created again, e.g. after navigating back.
            if(!DataManager.preRegProUser.helperProRequestModel().proStackToRestore.contains(bioAndQA.screenId))
                DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(bioAndQA.screenId)

        }


        return if (bioAndQA.isPersonalityQA)  {
            _secondBinding = FragmentDescribeInputBinding.inflate(inflater, container, false)
            secondBinding!!.root
        } else {
            _binding = FragmentAboutProInputBinding.inflate(inflater, container, false)
            binding!!.root
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the bottom bar stays hidden while this screen is shown from the
        // profile.
        if (bioUseScenario == BioUseScenario.ProProfile){
            dashboardActivityDelegate?.hideBottomBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onViewCreated(view, savedInstanceState)

        // Only registration pre-fills the text field from stored answers; in profile mode it
        // starts empty.
        val userBio = if (bioUseScenario == BioUseScenario.Registration) DataManager.preRegProUser.bio else null

        // Whichever binding was inflated supplies the toolbar; binding is null for personality
        // questions, so secondBinding's toolbar is used.
        if (bioUseScenario == BioUseScenario.ProProfile) setupToolbarForProfile((binding?.toolbarFeedback ?: secondBinding?.toolbar))


        setupView(userBio)


    }





    private fun setupView(currentBio: ArrayList<ProRegBioModel>?) {



        if (bioAndQA.isPersonalityQA){
            setupBioSelectView()
        }else {
            setupBioInputView(currentBio)

        }


    }

    private fun setupToolbarForProfile(toolbar: MaterialToolbar?) {
        toolbar?.visibility = View.VISIBLE
        toolbar?.title = getActionBarTitle()
        toolbar?.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_24px)
        toolbar?.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    private fun setupBioInputView(userBio: ArrayList<ProRegBioModel>?) {

        // Restores the first stored answer whose question text equals this one, e.g. when the user
        // comes back to an earlier question.
        userBio?.firstOrNull { it.q == bioQuestion }?.a?.let { binding!!.editTextAboutPro.setText(it) }

        binding?.includeTitleAboutInput?.textViewTitleReg?.text = bioQuestion
        binding?.includeTitleAboutInput?.textViewSubTextReg?.visibility = View.GONE
        bioAndQA.subtitle?.let { binding?.editTextAboutPro?.hint =  getString(it)}


        binding?.textviewPageIndicator?.text = getString(bioAndQA.page)

        // Starts gray; the watcher below switches the colour as the length changes.
        binding?.textLayoutAboutPro?.setCounterTextColor(ContextCompat.getColorStateList(requireContext(),
            R.color.light_gray))
        binding?.editTextAboutPro?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Checked after every edit, so with a limit of 500 the counter is red at 500
            // characters and turns gray again at 499.
            override fun afterTextChanged(s: Editable?) {
                // Counter turns red once the maximum length is reached
                if(s?.length == binding?.textLayoutAboutPro?.counterMaxLength){
                    binding?.textLayoutAboutPro?.setCounterTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.red_ms
                        )
                    )
                }else{
                    binding?.textLayoutAboutPro?.setCounterTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.light_gray
                        )
                    )
                }
            }

        } )
        binding?.includeNextBtnLayout?.buttonNext?.setOnClickListener { onClickNext() }

    }

    private fun setupBioSelectView() {

        // One radio button per entry of the string array, added in array order.
        val list = requireContext().resources.getStringArray(R.array.describe_your_self_word).toList()

        secondBinding?.includeTitleDescribeYourself?.textViewTitleReg?.text = bioQuestion
        secondBinding?.includeTitleDescribeYourself?.textViewSubTextReg?.visibility = View.GONE
        for (word in list){
            secondBinding?.recyclerviewDescribeYourself?.addView(createMaterialRadioButton(word, bioQuestion))
        }

        secondBinding?.includeNextBtnLayout?.buttonNext?.setOnClickListener { onClickNext() }
    }

    /**
     * Text and tag both hold the word, and the button starts checked only if it equals the stored
     * answer for the question.
     */
    private fun createMaterialRadioButton(word: String, question: String?) : View {
        val mRadioButton = MaterialRadioButton(requireContext())
        mRadioButton.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
        // Buttons are built in code, so each one gets a freshly generated id.
        mRadioButton.id = View.generateViewId()
        mRadioButton.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        mRadioButton.text = word
        mRadioButton.tag = word
        mRadioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        mRadioButton.textSize =  28f
        mRadioButton.layoutDirection = View. LAYOUT_DIRECTION_RTL

        mRadioButton.gravity = Gravity.NO_GRAVITY
        mRadioButton.setPadding(0,8,0,8)

        // Reads preRegProUser.bio in either scenario; a preselected word is also stored in
        // selectedWord, so pressing Next without tapping still submits it.
        DataManager.preRegProUser.bio?.firstOrNull { it.q == question }?.a?.let {
            val isSelected = word == it
            mRadioButton.isChecked = isSelected
            if (isSelected) selectedWord = word
        }

        mRadioButton.setOnClickListener(addOnClickRadioButtonListener(mRadioButton))




        return mRadioButton
    }

    /**
     * Tapping a word that becomes checked stores it and advances at once. Tapping the already
     * selected word re-checks it and advances. Any other tap does nothing.
     */
    private fun addOnClickRadioButtonListener(mRadioButton: MaterialRadioButton): View.OnClickListener {
        return View.OnClickListener {
            when {
                mRadioButton.isChecked -> {
                    selectedWord = mRadioButton.text.toString()
                    onClickNext()
                }
                mRadioButton.text.toString() == selectedWord -> {
                    mRadioButton.isChecked = true
                    onClickNext()
                }
            }

        }

    }

    /**
     * Registration replaces any earlier answer to the same question (remove, then add), so going
     * back and forth leaves one entry per question; if bio is null nothing is stored but
     * navigation still happens. Profile mode sends the question index, text and answer, and only
     * moves on after a Success result; any other result shows its message resource as a toast.
     */
    private fun onClickNext() {
        if (bioUseScenario == BioUseScenario.Registration) {
            DataManager.preRegProUser.bio?.removeAll { it.q == bioQuestion }
            DataManager.preRegProUser.bio?.add(ProRegBioModel(bioQuestion, userAnswer))
            if (bioAndQA.isLast)
                registerProUser()
            else
                toNextQA()
        } else if (bioUseScenario == BioUseScenario.ProProfile) {
            DataManager.updateBio(bioAndQA.index, bioQuestion, userAnswer) {
                when (it) {
                    is Success<*> -> {
                        if (bioAndQA.isLast) {
                            showSuccessUpdateDialog()
                        } else toNextQA()
                    }
                    else -> getString(it.message!!).toastMe()
                }
            }
        }
    }

    private fun toNextQA() {
        // The bundle keys match the navArgs names read through args; when next is null nothing
        // happens.
        bioAndQA.next?.let { findNavController().navigateWithAnimation((it.screenId), bundleOf("qa" to it, "bioUseScenario" to bioUseScenario))}
    }

    private fun registerProUser() {
        // Registration is blocked only when the states list exists and is empty; a null list goes
        // on to the final call.
        if (DataManager.preRegProUser.states != null && DataManager.preRegProUser.states?.size == 0){
            requireContext().modalDialog { setTitle(getString(R.string.missing_state_info))
                setNeutralButton(getString(R.string.id_101028)){ dialog, _ ->
                    dialog.dismiss()
                }
            }
        }else{
            DataManager.registerProUserFinalCall { response ->
                if (response is Success<*>){
                    // On success the saved finish-later data is cleared and the in-memory
                    // registration is reset before the application date is stored and the dialog
                    // is shown.
                    DataManager.clearFinishLater(requireContext(), FinishLaterData.UserType.Pro)
                    DataManager.preRegProUser.deInit()
                    LocalPropertiesClient.storeProApplicationDate(requireContext())
                    showSuccessRegDialog(requireView())
                }else{
                    response.message?.let {  getString(it)
                        .toastMe() }
                }
            }
        }



    }

    /**
     * After MSPromptDialog.TIMER it posts an empty "BIO_UPDATE" result, navigates to the profile
     * destination and dismisses the dialog.
     */
    private fun showSuccessUpdateDialog() {
        val modalDialog = MSPromptDialog.show(parentFragmentManager,
            requireContext().getString(R.string.id_225990), //title
            requireContext().getString(R.string.id_225989) //message
        )

        delay(MSPromptDialog.TIMER){
            setFragmentResult("BIO_UPDATE", bundleOf())
            findNavController().navigate(R.id.profile)
            modalDialog?.dismiss()

        }
    }

    /**
     * The dialog goes on the activity's fragment manager; only when one was returned does the
     * activity finish after LONG_TIMER.
     */
    private fun showSuccessRegDialog(view: View) {
        val modalDialog = MSPromptDialog.show((context as AppCompatActivity).supportFragmentManager,
            view.context.getString(R.string.id_221005), //title
            view.context.getString(R.string.id_221150) + "\n" + view.context.getString(R.string.id_221151),//message
            view.context.getString(R.string.id_221152) //title for action btn
           )



        modalDialog?.let {
            delay(MSPromptDialog.LONG_TIMER){

                it.dismiss()
                requireActivity().finish()
            }
        }
    }


}
