/*
 * Builds the single AppComponent from the club config when the process starts, before any activity
 * reads it, and registers the config's notification channels with the system when notifications
 * are enabled.
 */
package app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import app.config.AppConfig
import app.config.PelicansConfig
import di.AppComponent

class PelicansApplication : Application() {
    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        val config: AppConfig = PelicansConfig
        component = AppComponent(this, config)
        if (config.isNotificationsEnabled) {
            createNotificationChannels(config)
        }
    }

    /**
     * One channel per descriptor. A channel with its own sound plays that raw resource.
     */
    private fun createNotificationChannels(config: AppConfig) {
        val manager = getSystemService(NotificationManager::class.java)
        config.notificationChannels.forEach { descriptor ->
            val channel = NotificationChannel(
                descriptor.id, getString(descriptor.title), NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = getString(descriptor.description)
            descriptor.sound?.let {
                val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                channel.setSound(Uri.parse("android.resource://$packageName/$it"), attributes)
            }
            // Running this on every start does no harm: creating an existing id again only updates
            // its name and description, so a changed sound has no effect on an existing channel.
            manager.createNotificationChannel(channel)
        }
    }
}
