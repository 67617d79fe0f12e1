package com.fenleza.cariee.newTwilio.ui.room

/**
 * The unique identifier for the ongoing notification.
 */
const val ONGOING_NOTIFICATION_ID = 1

/**
 * The id of the channel for video notifications.
 */
const val VIDEO_SERVICE_CHANNEL = "VIDEO_SERVICE_CHANNEL"
