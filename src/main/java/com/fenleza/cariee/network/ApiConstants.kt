/*
 * Keeps the shared session state and server address, converts bitmaps to and from Base64 PNG text,
 * and sorts Resource results into success or failure callbacks. A result counts as success only
 * when it is a Resource.Success whose data is an OurResultData with ErrorType "success" in any
 * letter case. Failures carry a ResponseResult: ResultDataFailure when the server answered with
 * another ErrorType, and ServiceCallFailure when the value is not a Success. The suspend variant
 * launches each callback in a new IO coroutine and returns without waiting for it.
 */
package com.fenleza.cariee.network

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.fenleza.cariee.login.LoginActivity
import com.fenleza.cariee.mvvmNetwork.Resource
import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ApiConstants {
    /** "<token_type> <access_token>", sent as the Authorization header of every call after login. */
    var ACCESS_TOKEN: String = ""
    /** The REST server; the setting teleHealth.baseUrl points it at the server of this machine. */
    var base_Url: String = System.getProperty("teleHealth.baseUrl") ?: "http://localhost:8080/"
    const val GRANT_TYPE = "password"
    const val CLIENT_ID = "YOUR_CLIENT_ID"

    /** Ends the session and opens the login screen; the stored credentials stay for fingerprint login. */
    fun startLoginActivity(activity: Activity) {
        // Cleared before the screen switch, so the shared token no longer holds the ended
        // session's value.
        ACCESS_TOKEN = ""
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back cannot return to the
        // screens of the ended session.
        activity.startActivity(Intent(activity, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    /**
     * PNG is lossless, so the quality value of 100 is ignored. NO_WRAP yields a single line with
     * no newline characters.
     */
    fun convertBitmapToString(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * DEFAULT decoding also reads NO_WRAP output. A malformed Base64 string throws
     * IllegalArgumentException, and bytes that are not an image give null.
     */
    fun convertStringToBitmap(base64: String): Bitmap? {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}

/**
 * A null result or a null ErrorType gives false; "SUCCESS" passes because case is ignored.
 */
private fun isRequestSuccess(receivedData: OurResultData<*>?): Boolean {
    return receivedData?.ErrorType.equals("success", true)
}

/**
 * Accepts any value: null or a non-Resource value ends up in failure(null, ServiceCallFailure).
 */
fun <T, S> isRequestCallSuccess(
    res: T?,
    success: (S) -> Unit,
    failure: (S?, errorType: ResponseResult) -> Unit
) {
    val resource = if (res is Resource<*>) res else null
    // The as? cast makes data that is not an OurResultData count as not successful.
    if (res is Resource.Success<*> && isRequestSuccess(res.data as? OurResultData<*>)) {
        resource?.let {
            // Unchecked cast to S; a wrong S shows up only where the caller uses the value.
            success(it.data as S)
        } ?: run {
            failure(null, ResponseResult.ResultDataFailure)
        }
    } else if (res is Resource.Success<*> && !isRequestSuccess(res.data as? OurResultData<*>)) {
        // For example, a Success whose ErrorType is "error" reaches failure with its data and
        // ResultDataFailure.
        failure(resource?.data as S?, ResponseResult.ResultDataFailure)
    } else if (res !is Resource.Success<*>) {
        // Reached for every Resource that is not a Success.
        failure(resource?.data as S?, ResponseResult.ServiceCallFailure)
    } else {
        failure(resource?.data as S?, ResponseResult.SomethingWentWrong)
    }
}

fun <T> Resource<T>.isRequestCallSuccess(
    success: (T) -> Unit,
    failure: (T?, errorType: ResponseResult) -> Unit
) {
    if (this is Resource.Success && isRequestSuccess(this.data as? OurResultData<*>)) {
        this?.let {
            success(it.data as T)
        } ?: run {
            failure(null, ResponseResult.ResultDataFailure)
        }
    } else if (this is Resource.Success && !isRequestSuccess(this.data as? OurResultData<*>)) {
        failure(this?.data, ResponseResult.ResultDataFailure)
    } else if (this !is Resource.Success) {
        failure(this?.data, ResponseResult.ServiceCallFailure)
    } else {
        failure(this?.data, ResponseResult.SomethingWentWrong)
    }
}

/**
 * A null receiver goes to ServiceCallFailure with null data. Both callbacks default to doing
 * nothing.
 */
fun <T> Resource<T>?.isSuspendRequestCallSuccess(
    success: suspend (T) -> Unit = {},
    failure: suspend (T?, errorType: ResponseResult) -> Unit = { _, _ -> }) {
    val resource = this
    if (resource is Resource.Success && isRequestSuccess(resource?.data as? OurResultData<*>)) {
        resource?.let {
            getIOScope {
                success(it.data as T)
            }
        } ?: run {
            getIOScope {
                failure(resource?.data, ResponseResult.ResultDataFailure)
            }
        }
    } else if (resource is Resource.Success && !isRequestSuccess(resource?.data as? OurResultData<*>)) {
        getIOScope {
            failure(resource?.data, ResponseResult.ResultDataFailure)
        }
    } else if (resource !is Resource.Success) {
        getIOScope {
            failure(resource?.data, ResponseResult.ServiceCallFailure)
        }
    } else {
        getIOScope {
            failure(resource?.data, ResponseResult.SomethingWentWrong)
        }
    }
}

// Launches the block in a fresh scope on the IO dispatcher.
private fun getIOScope(exec: suspend () -> Unit) {
    // Each call makes a scope tied to no lifecycle, and callbacks run off the main thread, so UI
    // work inside them must switch dispatcher.
    CoroutineScope(Dispatchers.IO).launch {
        exec()
    }
}


/**
 * Returns true only for a Success with an OurResultData whose ErrorType is "success".
 */
fun <T> isRequestCallSuccess(res: T?): Boolean {
    val resource = if (res is Resource<*>) res else null
    return if (resource == null) {
        false
    } else if (res is Resource.Success<*> && isRequestSuccess(res.data as? OurResultData<*>)) true
    else false
}
