/*
 * Sends login, user-details and device-token requests through an ApiResponsePresenter and passes
 * the outcomes to an ILoginView. Each call tags its request with a string key, and
 * onResponseSuccess switches on that key to cast the body and pick the view callback. A successful
 * login stores "tokenType accessToken" in ApiConstants.ACCESS_TOKEN, which the other two calls
 * send, so login has to finish first. Failures and error bodies of any request are reported
 * through onLoginFailure.
 */
package com.fenleza.cariee.login

import android.app.Activity
import com.fenleza.cariee.login.model.AddDeviceToken
import com.fenleza.cariee.login.model.GetDeviceTokenResponse
import com.fenleza.cariee.login.model.GetUserDetailsResponse
import com.fenleza.cariee.login.model.LoginResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class LoginPresenterImpl: ILoginPresenter, IResponseInterface {

    lateinit var iLoginView: ILoginView
    var activity: Activity
    var progressBar: ProgressBarHandler?=null
    var iRequestInterface: IRequestInterface? = null
    var TAG = "LoginPresenterImpl"

    constructor(iLoginView:ILoginView, activity: Activity){
        this.iLoginView = iLoginView
        this.activity = activity
        // The presenter passes itself to ApiResponsePresenter; it implements IResponseInterface.
        iRequestInterface = ApiResponsePresenter(this)
        progressBar = ProgressBarHandler(activity)
    }

    override fun callUserDetails() {
        if(iRequestInterface != null){
            // The "USER_DETAILS" key must match its branch in onResponseSuccess.
            iRequestInterface!!.callApi(AppController.getInstance()?.service!!.getUserDetails(ApiConstants.ACCESS_TOKEN), "USER_DETAILS")
        }
    }

    override fun callPostDeviceToken(addDeviceToken: AddDeviceToken) {
        if(iRequestInterface != null){
            iRequestInterface!!.callApi(AppController.getInstance()?.service!!.postDeviceToken(ApiConstants.ACCESS_TOKEN, addDeviceToken), "DEVICE_TOKEN")
        }
    }

    override fun callLogin(loginResponse: LoginResponse) {
        // Only the login call shows the spinner; the other two calls run without it.
        progressBar?.show()
        if(iRequestInterface != null){
            // Null credential fields are sent as empty strings.
            iRequestInterface!!.callApi(AppController.getInstance()?.service!!.sendLoginDetails(loginResponse.username?:"",
                loginResponse.password?:"",loginResponse.grantType?:"",loginResponse.clientId?:""), "LOGIN_REQUEST")
        }
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        // Only status 200 is handled here; any other code, even another 2xx, is reported as a
        // failure.
        if(response.code() == 200){
            when (reqType) {
                "LOGIN_REQUEST" -> {
                    val response1 : LoginResponse? = response.body() as LoginResponse?
                    if(response1 != null && response1!!.accessToken!=null){
                        if(response1!!.accessToken!="")
                        {
                            progressBar?.hide()
                            // For example, tokenType "bearer" and accessToken "abc" give "bearer
                            // abc".
                            ApiConstants.ACCESS_TOKEN = response1.tokenType + " " + response1.accessToken
                            iLoginView.onLoginSuccess(response1)
                            return
                        }
                        progressBar?.hide()
                        // An empty token counts as a failure. The code in the message is always
                        // 200 here.
                        iLoginView.onLoginFailure("Error Occuered Due to ${response.code()}")
                    }
                }
                "USER_DETAILS" -> {
                    // The !! throws if the body is null.
                    val response1: GetUserDetailsResponse? = response.body() as GetUserDetailsResponse?
                    iLoginView.onUserDetailsSuccess(response1!!)
                }
                "DEVICE_TOKEN" -> {
                    val response1: GetDeviceTokenResponse? = response.body() as GetDeviceTokenResponse?
                    iLoginView.onPostDeviceTokenSuccess(response1!!)
                }
                else -> {
                    // Unknown request keys are reported as login failures.
                    progressBar?.hide()
                    iLoginView.onLoginFailure("Error Occuered Due to ${response.code()}")
                }
            }
        } else {
            // Any non-200 code takes the failure path; a 401, for example, yields "Error Occuered
            // Due to 401".
            onResponseFailure(reqType, "Error Occuered Due to ${response.code()}")
        }
    }

    /**
     * reqType is ignored, so failures of any request reach the view as onLoginFailure.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        progressBar?.hide()
        iLoginView.onLoginFailure(responseError)
    }

    /**
     * status and reqType are ignored; only the message reaches the view.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar?.hide()
        iLoginView.onLoginFailure(errorMessage)
    }

}
