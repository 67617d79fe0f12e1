/*
 * Generic reply envelope. The property names equal the JSON keys, so Gson needs no annotations.
 */
package com.fenleza.cariee.network

class OurResultData<T> {
    var ResultCode: Int? = null
    var ErrorType: String? = null
    var ErrorDescription: String? = null
    var OtherData: String? = null
    var ResultData: T? = null
}
