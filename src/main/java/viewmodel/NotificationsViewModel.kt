/*
 * Reads each configured channel's switch from preferences, keyed by channel id, into channels when
 * load is called; setEnabled only writes the stored value, so channels keeps the loaded state
 * until the next load.
 */
package viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import com.caltetra.liiga.models.NotificationChannelDescriptor

/**
 * Whether the notifications of each configured channel are on (on when never set).
 */
class NotificationsViewModel(private val config: AppConfig, private val preferences: SharedPreferences) : ViewModel() {
    var channels: Map<NotificationChannelDescriptor, Boolean> = emptyMap()
        private set

    fun load() {
        // associateWith keeps the config's channel order, which is the row order on screen.
        channels = config.notificationChannels.associateWith { preferences.getBoolean(it.id, true) }
    }

    fun setEnabled(channel: NotificationChannelDescriptor, enabled: Boolean) {
        preferences.edit().putBoolean(channel.id, enabled).apply()
    }
}
