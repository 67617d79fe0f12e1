package com.fenleza.cariee.network

enum class ResponseResult {
    Success, //Response body object are properly received and handled
    ResultDataFailure,  //Response body has object, but failure on object
    ServiceCallFailure,  //Service call failure due to response body object null
    /**
     * Catch-all for outcomes the other three values do not cover.
     */
    SomethingWentWrong
}
