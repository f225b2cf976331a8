/*
 * Hosts the main screen: two buttons open the game filter and notification sheets, and onboarding
 * screens are added as fragments over the whole content view. While the activity lives, the shared
 * onboarding manager holds its showOnBoardingScreen, so closing one screen can add the next;
 * onDestroy takes it back. Only a fresh start asks for the first pending screen and opens a game's
 * sheet from the launch intent.
 */
package app

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.screens.AllNotificationsSheet
import app.screens.GameFilterSheet
import app.screens.OnBoardingScreenFragment
import app.screens.SingleGameNotificationsSheet
import com.liiga.pelicans.R
import onboarding.OnBoardingScreen

/**
 * The main screen. On a first start it shows the onboarding screens over it, and a launch intent
 * that carries a game opens that game's notification settings.
 */
class MainActivity : AppCompatActivity() {
    private val onBoardingManager by lazy { (application as PelicansApplication).component.onBoardingManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.button_game_filter).setOnClickListener {
            GameFilterSheet.newInstance().show(supportFragmentManager, "game_filter")
        }
        findViewById<View>(R.id.button_notifications).setOnClickListener {
            AllNotificationsSheet.newInstance().show(supportFragmentManager, "notifications")
        }
        onBoardingManager.showScreen = ::showOnBoardingScreen
        // On recreation the fragment manager restores the screens and sheets already shown, so
        // adding them again would double them.
        if (savedInstanceState == null) {
            onBoardingManager.nextScreen()?.let(::showOnBoardingScreen)
            val season = intent.getStringExtra("season")
            val gameId = intent.getStringExtra("game_id")
            if (season != null && gameId != null) {
                // Both season and game_id must be present for the sheet to open; a missing start
                // time reads as 0.
                SingleGameNotificationsSheet.newInstance(season, gameId, intent.getLongExtra("game_starts_at", 0))
                    .show(supportFragmentManager, "game_notifications")
            }
        }
    }

    /**
     * The screen goes on the back stack, so that its Close (back) takes it away.
     */
    private fun showOnBoardingScreen(screen: OnBoardingScreen) {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OnBoardingScreenFragment.newInstance(screen))
            .addToBackStack(null)
            .commit()
    }

    override fun onDestroy() {
        // Screens destroyed with this activity show no next one here.
        onBoardingManager.showScreen = null
        super.onDestroy()
    }
}
