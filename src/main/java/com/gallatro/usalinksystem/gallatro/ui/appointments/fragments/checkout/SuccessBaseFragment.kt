/*
 * Shared base for the success screens: it inflates one layout and fills it from abstract title,
 * subtitle, footer and button-title properties. It also routes the two button clicks to abstract
 * handlers. Subclasses supply only strings and actions, and can change button visibility after
 * calling super.onViewCreated. The binding exists from onCreateView until onDestroy.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSuccesAppointmentSentBinding

abstract class SuccessBaseFragment : BaseAppointmentFragment() {

    private var _binding: FragmentSuccesAppointmentSentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroy, because the backing field is null at
     * those times.
     */
    private val binding get() = _binding!!

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSuccesAppointmentSentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.transitionalImage.setImageResource(R.drawable.ic_success_corn)
        binding.btn1.setOnClickListener{ actionHandlerButton1() }
        binding.btn2.setOnClickListener{ actionHandlerButton2() }
        // The subclass getters run here, so their getString calls resolve only once the view
        // exists.
        binding.textProgressTitle.text = title
        binding.textProgressSubtitle.text = subtitle
        binding.textProgressFooterTitle.text = footerText
        binding.btn1.text = button1Title
        binding.btn2.text = button2Title
    }

    abstract fun actionHandlerButton1()
    abstract fun actionHandlerButton2()

    abstract val title: String
    abstract val subtitle: String
    abstract val footerText: String
    abstract val button1Title: String
    abstract val button2Title: String

    /**
     * GONE rather than INVISIBLE, so a hidden button takes up no layout space.
     */
    fun setButton1Visibility(isVisible: Boolean) {
        binding.btn1.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    fun setButton2Visibility(isVisible: Boolean) {
        binding.btn2.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
