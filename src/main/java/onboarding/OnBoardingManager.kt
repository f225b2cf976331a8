/*
 * Turns a stored count of closed screens into the next screen to show, and moves the count on when
 * one closes.
 */
package onboarding

import android.content.SharedPreferences

/**
 * Leads a new user through the configured screens, one at a time. How many of them were closed
 * is kept in SharedPreferences, so onboarding is done, for good, once the last one closed.
 */
class OnBoardingManager(private val screens: List<OnBoardingScreen>, private val preferences: SharedPreferences) {
    /**
     * Shows a screen. The activity that hosts onboarding sets it while it lives.
     */
    var showScreen: ((OnBoardingScreen) -> Unit)? = null

    fun nextScreen(): OnBoardingScreen? = screens.getOrNull(preferences.getInt(KEY_CLOSED_SCREENS, 0))

    fun onScreenClosed() {
        // apply() changes the in-memory value at once, so nextScreen below already reads the new
        // count: with five screens, closing the fifth stores 5 and getOrNull(5) gives null.
        preferences.edit().putInt(KEY_CLOSED_SCREENS, preferences.getInt(KEY_CLOSED_SCREENS, 0) + 1).apply()
        nextScreen()?.let { showScreen?.invoke(it) }
    }

    private companion object {
        const val KEY_CLOSED_SCREENS = "on_boarding_closed_screens"
    }
}
