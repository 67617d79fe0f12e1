/*
 * Declares the three requests a login screen can ask its presenter to send: login, user details
 * and device token.
 */
package com.fenleza.cariee.login

import com.fenleza.cariee.login.model.AddDeviceToken
import com.fenleza.cariee.login.model.LoginResponse

interface ILoginPresenter {
    fun callLogin(loginResponse: LoginResponse)
    fun callUserDetails()
    fun callPostDeviceToken(addDeviceToken: AddDeviceToken)
}
