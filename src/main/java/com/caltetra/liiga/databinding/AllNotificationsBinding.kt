/*
 * Rebuilds the channel list on every bind: setting viewModel only schedules a bind, and
 * executeBindings then inflates one row per entry of the channels map, in its order. The view
 * model must have loaded before that bind runs, or the list stays empty.
 */
package com.caltetra.liiga.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import com.liiga.pelicans.R
import viewmodel.NotificationsViewModel

/**
 * Binding of dialog_fragment_all_notifications: a switch per channel that the view model loaded,
 * with the channel's title and description. Flipping a switch hands it to the view model.
 */
class AllNotificationsBinding(root: View) : ViewDataBinding(root) {
    private val channelList: LinearLayout = root.findViewById(R.id.channel_list)

    var viewModel: NotificationsViewModel? = null
        set(value) {
            field = value
            requestRebind()
        }

    override fun executeBindings() {
        val viewModel = viewModel ?: return
        // Clearing first keeps a second bind from adding every row twice.
        channelList.removeAllViews()
        viewModel.channels.forEach { (channel, enabled) ->
            val row = LayoutInflater.from(root.context).inflate(R.layout.item_notification_channel, channelList, false)
            row.findViewById<TextView>(R.id.channel_description).setText(channel.description)
            row.findViewById<SwitchCompat>(R.id.channel_switch).apply {
                setText(channel.title)
                isChecked = enabled
                // Set after isChecked, so filling the row does not write the loaded value back.
                setOnCheckedChangeListener { _, checked -> viewModel.setEnabled(channel, checked) }
            }
            channelList.addView(row)
        }
    }
}
