/*
 * Fragment that only inflates its layout into a view binding and reports its class name; it has no
 * other behavior.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPrimaryStateBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment

class PrimaryStateFragment : BaseFragment() {
    private var _binding: FragmentPrimaryStateBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrimaryStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = PrimaryStateFragment()
    }

    /**
     * Uses the runtime class, so a subclass reports its own simple name.
     */
    override fun getClassName(): String {
        return javaClass.simpleName
    }
}
