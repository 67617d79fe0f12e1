/*
 * Constructing the class immediately asks the server for a new access token using the stored
 * refresh token, and shows a progress bar while the call runs. The presenter routes the reply back
 * into this object's callbacks under the "LOGIN_REQUEST" tag. On success, the shared
 * ApiConstants.ACCESS_TOKEN header value, the stored refresh token and the stored expiry are
 * updated. Every other outcome shows a session-expired toast, finishes the fragment's activity and
 * opens LoginActivity.
 */
package com.fenleza.cariee.utils

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.fenleza.cariee.login.LoginActivity
import com.fenleza.cariee.login.model.LoginResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.network.SharedPref

import retrofit2.Response

class RefreshTokenFrag(var requestType: String, var fragment: Fragment) :
    IResponseInterface {
    var loginResponse = LoginResponse()
    var progressBar: ProgressBarHandler? = null
    var activity: FragmentActivity

    /**
     * The fragment must already be attached to an activity, because both activity lookups use !!
     * and throw otherwise.
     */
    init {
        activity = fragment.activity!!
        progressBar = ProgressBarHandler(fragment.activity!!)
        val apiResponsePresenter =
            ApiResponsePresenter(this)
        loginResponse.grantType = "refresh_token"
        loginResponse.refreshToken = SharedPref.getInstance(activity.applicationContext).getData(
            SharedPref.refreshToken
        )
        loginResponse.clientId = "YOUR_CLIENT_ID"

        progressBar?.show()

        // The tag passed here must equal the branch label checked in onResponseSuccess, or the
        // reply matches no branch and nothing happens.
        apiResponsePresenter.callApi(
            AppController.getInstance().getService().sendRefreshToken(
                loginResponse.refreshToken ?: "", loginResponse.grantType ?: "",
                loginResponse.clientId ?: ""
            ), "LOGIN_REQUEST"
        )
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        // Only status 200 counts as success here, and any other code reaching this callback leads
        // to the login screen.
        if (response.code() == 200) {
            when (reqType) {
                "LOGIN_REQUEST" -> {
                    val loginResponse = response.body() as LoginResponse?
                    if (loginResponse?.accessToken != null && loginResponse.accessToken != "") {
                        progressBar?.hide()
                        CLog.d(
                            "Refresh token service", "token refreshed, type " + loginResponse.tokenType
                        )
                        // The header value is the token type, a space, then the token, so type
                        // "Bearer" and token "abc" give "Bearer abc".
                        ApiConstants.ACCESS_TOKEN =
                            loginResponse.tokenType + " " + loginResponse.accessToken
                        // The returned refresh token replaces the stored one; a missing or empty
                        // one leaves the stored token in place.
                        if (!loginResponse.refreshToken.isNullOrEmpty()) {
                            SharedPref.getInstance(activity.applicationContext).saveData(
                                SharedPref.refreshToken, loginResponse.refreshToken ?: ""
                            )
                        }
                        // The expiry is always overwritten, and a missing value is stored as an
                        // empty string.
                        SharedPref.getInstance(activity.applicationContext).saveData(
                            SharedPref.tokenExpireTime, loginResponse.expires ?: ""
                        )
                    } else {
                        UiUtils.toast(
                            "Sorry your session has expired Please login again",
                            activity
                        )
                        progressBar?.hide()
                        activity.finish()
                        activity.startActivity(
                            Intent(
                                activity.applicationContext,
                                LoginActivity::class.java
                            )
                        )

                    }
                }
            }
        } else {
            UiUtils.toast("Sorry your session has expired Please login again", activity)
            progressBar?.hide()
            activity.finish()
            activity.startActivity(Intent(activity.applicationContext, LoginActivity::class.java))
        }
    }

    /**
     * Transport failures end the session the same way as a rejected refresh.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        UiUtils.toast("Sorry your session has expired Please login again", activity)
        progressBar?.hide()
        activity.finish()
        activity.startActivity(Intent(activity.applicationContext, LoginActivity::class.java))
    }

    /**
     * An error body, whatever its status, also sends the user back to login.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        UiUtils.toast("Sorry your session has expired Please login again", activity)
        progressBar?.hide()
        activity.finish()
        activity.startActivity(Intent(activity.applicationContext, LoginActivity::class.java))
    }

}
