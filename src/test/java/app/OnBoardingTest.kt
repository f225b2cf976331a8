/*
 * Closes the configured onboarding screens one by one on a first start, checking that each shows
 * that screen's title and text, then checks that none is left and that a later start in the same
 * test shows none.
 */
package app

import android.widget.TextView
import app.config.PelicansConfig
import com.liiga.pelicans.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    @Test
    fun firstStartShowsTheFiveScreensInOrderAndLaterStartsNone() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (screen in PelicansConfig.onBoardingScreens) {
            assertEquals(first.getString(screen.title), first.findViewById<TextView>(R.id.on_boarding_title).text)
            assertEquals(first.getString(screen.text), first.findViewById<TextView>(R.id.on_boarding_text).text)
            first.findViewById<TextView>(R.id.on_boarding_close).performClick()
            // Popping the closed screen and adding the next are committed asynchronously, so the
            // looper must run before the next check.
            Screen.idle()
        }
        assertNull(first.findViewById(R.id.on_boarding_title))

        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()
        assertNull(later.findViewById(R.id.on_boarding_title))
    }
}
