/*
 * Checks both notification sheets end to end: a flipped channel switch is still off when the sheet
 * is reopened, a game's switch is stored for that season and game id alone, and the game sheet
 * without arguments fails with an AssertionError naming the missing season.
 */
package app

import android.content.Intent
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import app.screens.SingleGameNotificationsSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private fun switch(text: String) = Screen.find(text) as CompoundButton

    private fun openGame(gameId: String) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent().putExtra("season", "2026").putExtra("game_id", gameId).putExtra("game_starts_at", 1_790_000_000_000)
    ).setup().also { Screen.idle() }

    @Test
    fun flippedChannelIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.tap("Notifications")
        // All three channels start on, as nothing is stored yet.
        assertEquals(listOf(true, true, true), listOf("Pelicans goals", "Game events", "Club news").map { switch(it).isChecked })
        Screen.find("News and announcements from the club")

        Screen.tap("Club news")
        (activity.supportFragmentManager.findFragmentByTag("notifications") as DialogFragment).dismiss()
        Screen.tap("Notifications")
        assertEquals(listOf(true, true, false), listOf("Pelicans goals", "Game events", "Club news").map { switch(it).isChecked })
    }

    @Test
    fun gameSwitchIsKeptForThatGameAlone() {
        val gameA = openGame("A")
        // single also proves the start time shows once; the epoch milliseconds passed in fall in
        // 2026, so the year must appear in it.
        Screen.texts().single { it.startsWith("MaterialTextView: Game starts ") && "2026" in it }
        assertEquals(false, switch("Notify me about this game").isChecked)
        Screen.tap("Notify me about this game")
        gameA.destroy()

        val gameB = openGame("B")
        // Game B reads its own key, so A's stored switch does not carry over to it.
        assertEquals(false, switch("Notify me about this game").isChecked)
        gameB.destroy()
        openGame("A")
        // Preferences outlive the activities, so A's stored value comes back.
        assertEquals(true, switch("Notify me about this game").isChecked)
    }

    @Test
    fun gameSheetWithoutArgumentsFails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = assertThrows(AssertionError::class.java) {
            SingleGameNotificationsSheet().showNow(activity.supportFragmentManager, "game")
        }
        assertEquals("Missing arg season", error.message)
    }
}
