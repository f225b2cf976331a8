package com.caltetra.liiga.models

/**
 * An Android notification channel: its id, title and description strings and, when it has its
 * own, a raw sound.
 */
data class NotificationChannelDescriptor(
    val id: String,
    val title: Int,
    val description: Int,
    val sound: Int? = null
)
