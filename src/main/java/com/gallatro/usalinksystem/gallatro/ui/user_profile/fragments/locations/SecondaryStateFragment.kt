/*
 * Fragment that only inflates its layout into a view binding and reports its class name; it adds
 * no behavior of its own.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSecondaryStateBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment

class SecondaryStateFragment : BaseFragment() {

    private var _binding: FragmentSecondaryStateBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = SecondaryStateFragment()
    }

    /**
     * Uses the runtime class, so a subclass returns its own simple name.
     */
    override fun getClassName(): String {
        return javaClass.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSecondaryStateBinding.inflate(inflater, container, false)
        return binding.root
    }
}
