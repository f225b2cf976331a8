/*
 * Builds the onboarding view from the fragment's arguments alone, so the same screen comes back
 * after recreation; the subclass decides through goBack what closing means.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.liiga.pelicans.R
import onboarding.OnBoardingScreen

/**
 * Shows the title, text and image of the "arg_screen_content" screen, and a Close button while
 * "arg_close_button" is true. Close calls goBack().
 */
abstract class BaseOnBoardingFragment : Fragment() {

    abstract fun goBack()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_on_boarding, container, false)
        // The arguments must hold the screen: requireArguments throws without a bundle, and !!
        // throws without the screen.
        val screen = requireArguments().getParcelable<OnBoardingScreen>("arg_screen_content")!!
        view.findViewById<TextView>(R.id.on_boarding_title).setText(screen.title)
        view.findViewById<TextView>(R.id.on_boarding_text).setText(screen.text)
        view.findViewById<ImageView>(R.id.on_boarding_image).setImageResource(screen.image)
        val close = view.findViewById<View>(R.id.on_boarding_close)
        // A missing flag reads as false and hides Close.
        close.visibility = if (requireArguments().getBoolean("arg_close_button")) View.VISIBLE else View.GONE
        // The listener is set even when Close is hidden; a gone view takes no clicks.
        close.setOnClickListener { goBack() }
        return view
    }
}
