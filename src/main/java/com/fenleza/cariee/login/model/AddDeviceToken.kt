/*
 * Holds the device details and notification settings that callPostDeviceToken sends.
 */
package com.fenleza.cariee.login.model

class AddDeviceToken (
    var deviceType: String,
    var deviceToken: String,
    var deviceName: String,
    var SendNotification: String,
    var SendCommunicationNotification: String,
    var SendAdmissionNotification: String,
    var appType: String
)
