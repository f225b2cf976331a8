/*
 * Fills the start time and switch from the view model each time a bind runs after viewModel is
 * set; the view model must already be loaded, as startsAt and isEnabled are read only then.
 */
package com.caltetra.liiga.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import com.liiga.pelicans.R
import java.text.DateFormat
import java.util.Date
import viewmodel.SingleGameNotificationsViewModel

/**
 * Binding of dialog_fragment_single_game_notifications: the game's start time and its switch.
 */
class SingleGameNotificationsBinding(root: View) : ViewDataBinding(root) {
    private val startTime: TextView = root.findViewById(R.id.start_time)
    private val notifySwitch: SwitchCompat = root.findViewById(R.id.notify_switch)

    var viewModel: SingleGameNotificationsViewModel? = null
        set(value) {
            field = value
            requestRebind()
        }

    override fun executeBindings() {
        val viewModel = viewModel ?: return
        // startsAt is epoch milliseconds, shown in the device's locale and time zone as a medium
        // date and short time.
        val startsAt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(viewModel.startsAt))
        startTime.text = root.context.getString(R.string.game_starts_at, startsAt)
        notifySwitch.isChecked = viewModel.isEnabled
        // Set after isChecked, so showing the stored value does not store it again.
        notifySwitch.setOnCheckedChangeListener { _, checked -> viewModel.setEnabled(checked) }
    }
}
