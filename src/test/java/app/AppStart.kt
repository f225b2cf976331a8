/*
 * Drives the app by hand under Robolectric: it resolves the launcher activity from the package
 * manager and runs it to resumed, then taps, one by one, the topmost view showing each text in the
 * tap property, idling the main looper after each. show prints every visible text and draws all
 * windows, dialogs over the activity, into one PNG per step.
 */
package app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test: starts the launcher activity under Robolectric as a
 * launcher does, prints the texts on the screen and writes it to target/screen-0.png. With
 * -Dtap="Close,Game filter" it then taps the views that show those texts, one after another, and
 * prints and writes the screen after each tap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        show(0)
        // Blank entries are dropped, so an unset property taps nothing; the screens after screen 0
        // are numbered 1, 2 and so on.
        System.getProperty("tap", "").split(",").filter { it.isNotBlank() }.forEachIndexed { index, text ->
            Screen.tap(text.trim())
            show(index + 1)
        }
    }

    private fun show(step: Int) {
        println("== screen $step")
        Screen.texts().forEach(::println)
        val windows = Screen.windows()
        // The bitmap takes the first window's size, and every window draws from its top-left
        // corner.
        val screen = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        windows.forEach { it.draw(Canvas(screen)) }
        File("target/screen-$step.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
