/*
 * Checks through the filter sheet that a tapped filter becomes the only selected one and stays so
 * after the sheet is closed and reopened, and that a tap while the activity is paused leaves All
 * games chosen.
 */
package app

import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameFilterTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Lists the selected filters in display order, so a single-element list proves exactly one
     * selection.
     */
    private fun selected() = listOf("All games", "Home games", "Away games").filter { Screen.find(it).isSelected }

    private fun reopen() {
        (activity.get().supportFragmentManager.findFragmentByTag("game_filter") as DialogFragment).dismiss()
        Screen.tap("Game filter")
    }

    @Test
    fun tappedFilterIsSelectedAndStaysSo() {
        Screen.tap("Game filter")
        assertEquals(listOf("All games"), selected())

        Screen.tap("Away games")
        assertEquals(listOf("Away games"), selected())
        reopen()
        assertEquals(listOf("Away games"), selected())
    }

    @Test
    fun tapsWhilePausedAreDropped() {
        Screen.tap("Game filter")
        activity.pause()
        Screen.tap("Home games")
        activity.resume()
        reopen()
        assertEquals(listOf("All games"), selected())
    }
}
