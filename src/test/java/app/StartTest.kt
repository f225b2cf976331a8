/*
 * Checks that the launch intent resolves to MainActivity and shows its two buttons, that the
 * application registered the three channels with their names, description and sound, and that
 * every resource id the config names resolves.
 */
package app

import android.app.NotificationManager
import app.config.PelicansConfig
import com.liiga.pelicans.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherShowsTheMainScreenAndTheAppMadeItsChannels() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        // find throws when a text is not shown, so these two lines are the checks.
        Screen.find("Game filter")
        Screen.find("Notifications")

        val manager = app.getSystemService(NotificationManager::class.java)
        val goals = manager.getNotificationChannel("CHANNEL_ID_FAVORITE_TEAM_GOAL_MESSAGE")
        assertEquals("Pelicans goals", goals.name)
        assertEquals("The goal song when the Pelicans score", goals.description)
        // The expected URI is built from the package name and the raw id, as PelicansApplication
        // builds it.
        assertEquals("android.resource://com.liiga.pelicans/${R.raw.goal_song_pelicans}", goals.sound.toString())
        for (id in listOf("CHANNEL_ID_GAME_EVENT_MESSAGES", "CHANNEL_ID_INFO_MESSAGES")) {
            // Only the goal channel has this sound, so the two others must differ from it.
            assertNotEquals(goals.sound, manager.getNotificationChannel(id).sound)
        }
        assertEquals("Game events", manager.getNotificationChannel("CHANNEL_ID_GAME_EVENT_MESSAGES").name)
        assertEquals("Club news", manager.getNotificationChannel("CHANNEL_ID_INFO_MESSAGES").name)
    }

    @Test
    fun everyResourceInTheConfigExists() {
        // listOfNotNull drops an absent sound, so a channel adds a third id only when it has its
        // own sound.
        val ids = PelicansConfig.notificationChannels.flatMap { listOfNotNull(it.title, it.description, it.sound) } +
            PelicansConfig.tabs.map { it.title } + PelicansConfig.navigationItems.keys + PelicansConfig.homeBackground!! +
            PelicansConfig.onBoardingScreens.flatMap { listOf(it.title, it.text, it.image) }
        // getResourceName throws for an id that names no resource.
        ids.forEach { app.resources.getResourceName(it) }
        // Pins how many ids were checked, so a config that names fewer resources cannot pass
        // unnoticed.
        assertEquals(30, ids.size)
    }
}
