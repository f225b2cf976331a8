/*
 * Lets tests see and touch the app as a user does, through all root views of WindowManagerGlobal
 * in the order they were added, so a dialog comes after the activity it covers. A hidden view and
 * everything under it are skipped, and tap runs the main looper so posted work finishes before the
 * next look.
 */
package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/**
 * What the user sees: the views of every window on screen, the activity's first and dialogs
 * over it.
 */
object Screen {

    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
        global.viewRootNames.map { global.getRootView(it) }
    }

    /**
     * The visible view that shows the text; of several, the one drawn on top.
     */
    fun find(text: String): TextView = windows().flatMap { shown(it) }.filterIsInstance<TextView>()
        .last { it.text.toString() == text }

    fun tap(text: String) {
        find(text).performClick()
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(): List<String> = windows().flatMap { shown(it) }.filterIsInstance<TextView>().map { view ->
        "${view.javaClass.simpleName}: ${view.text}" +
            (if (view is CompoundButton) if (view.isChecked) " [on]" else " [off]" else "") +
            (if (view.isSelected) " [selected]" else "")
    }

    private fun shown(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
