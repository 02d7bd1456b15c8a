/*
 * Shows a list of image strings in a full-screen, title-less dialog carousel that opens at a
 * chosen index. Callers go through show, which packs the images and the index into the fragment's
 * arguments. onViewCreated reads them back into an ImageCarouselAdapter on the layout's carousel,
 * and the done button dismisses the dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FullScreenPortfolioLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.slider.ImageCarouselAdapter
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class FullScreenPortfolio : DialogFragment() {
    /**
     * Set in onCreateView and read through safe calls, so view setup does nothing while it is
     * still null.
     */
    var binding: FullScreenPortfolioLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists only once the dialog has been
        // created.
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        dialog?.window?.statusBarColor = Color.BLACK
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FullScreenPortfolioLayoutBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expects show to have stored an ArrayList of strings under "images"; requireArguments
        // throws if no arguments were set.
        val images: ArrayList<String> = requireArguments().getSerializable("images") as ArrayList<String>
        val currentPosition: Int = requireArguments().getInt("currentPosition", 0)

        val carouselAdapters = ImageCarouselAdapter<String>(ImageView.ScaleType.CENTER_INSIDE).apply {
            setData(images)
            onSelectPortfolioImage = { }
        }
        carouselAdapters.let {
            // Passing the start index along with the adapter makes the pager open on that image
            // rather than on the first one.
            binding?.carousel?.setViewPagerAdapter(it, currentPosition)
        }
        binding?.carousel?.apply {
            this.onBadgeIconClick = {
                toastMe("On click badge!!")
            }
            this.currentPosition = { }
            this.setPaginationGravity(Gravity.TOP)
        }
        binding?.btnDone?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val TAG = "FullScreenPortfolio"
        private fun newInstance(): FullScreenPortfolio {
            return FullScreenPortfolio()
        }

        fun show(
            supportFragmentManager: FragmentManager,
            images: ArrayList<String>,
            currentPosition: Int = 0,
        ): FullScreenPortfolio? {
            // If a fragment with TAG already exists, the dialog is already showing, so no second
            // one is stacked and the method returns null.
            val fragment =
                supportFragmentManager.fragments.find { it.tag == TAG }
            return if (fragment == null) {
                val fullScreenFragment = newInstance()
                val bundle = Bundle().apply {
                    putSerializable("images", images)
                    putSerializable("currentPosition", currentPosition)
                }
                fullScreenFragment.arguments = bundle
                fullScreenFragment.show(supportFragmentManager, TAG)
                fullScreenFragment
            } else {
                null
            }
        }
    }
}
