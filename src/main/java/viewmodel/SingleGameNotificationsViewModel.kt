/*
 * Holds one game's notification switch, stored under a key built from season and game id so each
 * game keeps its own value; load must run first, as it sets the key that setEnabled writes to.
 */
package viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel

/**
 * Whether the notifications about one game are on (off when never set), and when it starts.
 */
class SingleGameNotificationsViewModel(private val preferences: SharedPreferences) : ViewModel() {
    private var key = ""
    var startsAt = 0L
        private set
    var isEnabled = false
        private set

    fun load(season: String, gameId: String, gameStartsAt: Long) {
        // For season 2026 and game A the key is game/2026/A.
        key = "game/$season/$gameId"
        startsAt = gameStartsAt
        isEnabled = preferences.getBoolean(key, false)
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        preferences.edit().putBoolean(key, enabled).apply()
    }
}
