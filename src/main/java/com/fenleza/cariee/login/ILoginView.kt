/*
 * Declares the callbacks through which the presenter reports each request's success or failure to
 * the login screen.
 */
package com.fenleza.cariee.login

import com.fenleza.cariee.login.model.GetDeviceTokenResponse
import com.fenleza.cariee.login.model.GetUserDetailsResponse
import com.fenleza.cariee.login.model.LoginResponse

interface ILoginView {
    fun onLoginSuccess(loginResponse: LoginResponse)
    fun onLoginFailure(reason:String)
    /**
     * These two take no arguments, unlike the presenter methods of the same names.
     */
    fun callUserDetails()
    fun onUserDetailsSuccess(getUserDetailsResponse: GetUserDetailsResponse)
    fun onUserDetailsFailure(reason: String)
    fun callPostDeviceToken()
    fun onPostDeviceTokenSuccess(getAddDeviceToken: GetDeviceTokenResponse)
    fun onPostDeviceTokenFailure(reason: String)
}
