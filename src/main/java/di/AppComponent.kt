/*
 * Builds the app's shared objects once: one private preferences file that the onboarding manager
 * and every view model read and write, and a factory that hands each view model class its
 * dependencies. appComponent lets a fragment reach that instance through its application.
 */
package di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.PelicansApplication
import app.config.AppConfig
import onboarding.OnBoardingManager
import viewmodel.GameFilterViewModel
import viewmodel.NotificationsViewModel
import viewmodel.SingleGameNotificationsViewModel

/**
 * The app's objects, made once by the Application around the club's config.
 */
class AppComponent(context: Context, private val config: AppConfig) {
    private val preferences = context.getSharedPreferences("pelicans", Context.MODE_PRIVATE)
    private val onBoardingManager = OnBoardingManager(config.onBoardingScreens, preferences)

    fun onBoardingManager() = onBoardingManager

    fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // Each branch builds the very class that was asked for, so the cast holds; any other class
        // throws instead of getting a default-constructed view model.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
            when (modelClass) {
                NotificationsViewModel::class.java -> NotificationsViewModel(config, preferences)
                SingleGameNotificationsViewModel::class.java -> SingleGameNotificationsViewModel(preferences)
                GameFilterViewModel::class.java -> GameFilterViewModel(preferences)
                else -> throw IllegalArgumentException("Unknown view model $modelClass")
            }
        )
    }
}

fun appComponent(fragment: Fragment) = (fragment.requireContext().applicationContext as PelicansApplication).component
