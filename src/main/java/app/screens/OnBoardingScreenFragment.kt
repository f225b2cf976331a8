/*
 * Shows one onboarding screen on top of BaseOnBoardingFragment, adding a fixed background color,
 * sending back navigation to the hosting activity and telling the onboarding manager when the
 * fragment is destroyed. newInstance puts the screen content and a close button flag into the
 * arguments under string keys.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.liiga.pelicans.R
import di.appComponent
import onboarding.OnBoardingScreen
import ui.BaseOnBoardingFragment

class OnBoardingScreenFragment : BaseOnBoardingFragment() {
    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the view built by the base class and changes only its background color.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.on_boarding_bg_color))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the manager is told of the close once the fragment's own
        // teardown has run.
        appComponent(this).onBoardingManager().onScreenClosed()
    }

    companion object Factory {

        fun newInstance(screenContent: OnBoardingScreen): Fragment {
            val args = Bundle().apply {
                putParcelable("arg_screen_content", screenContent)
                // This factory always sets the flag to true.
                putBoolean("arg_close_button", true)
            }
            return OnBoardingScreenFragment().apply { arguments = args }
        }
    }
}
