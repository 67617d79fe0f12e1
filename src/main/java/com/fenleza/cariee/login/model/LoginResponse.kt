/*
 * Gson model used both for the login request, through the credential fields, and for its reply,
 * which carries the token fields.
 */
package com.fenleza.cariee.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse {

    /**
     * Unlike the other models, these setters are public, so callers fill in the credentials before
     * callLogin.
     */
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null
    @SerializedName("token_type")
    @Expose
    var tokenType: String? = null
    @SerializedName("expires_in")
    @Expose
    var expiresIn: Int? = null
    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String? = null
    /**
     * The dot-prefixed keys are matched literally, leading dot included.
     */
    @SerializedName(".refresh")
    @Expose
    var refresh: String? = null
    @SerializedName(".issued")
    @Expose
    var issued: String? = null
    @SerializedName(".expires")
    @Expose
    var expires: String? = null
    @SerializedName("password")
    @Expose
    var password: String? = null
    @SerializedName("username")
    @Expose
    var username: String? = null
    @SerializedName("grant_type")
    @Expose
    var grantType: String? = null
    @SerializedName("client_id")
    @Expose
    var clientId: String? = null

}
