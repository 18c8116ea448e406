/*
 * Adds an authorization header, taken from the credentials field, to every outgoing OkHttp
 * request, then passes the rebuilt request down the chain.
 */
package com.bridera.epmoney.epmoneylib.apihelper

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestIntercepter: Interceptor {
    private var credentials = "Basic YOUR_BASIC_AUTH_CREDENTIALS"

    override fun intercept(chain: Interceptor.Chain): Response {
        var builder: Request.Builder = chain.request().newBuilder()


        builder.addHeader("authorization", credentials)

        var request: Request = builder.build()

        var response: Response = chain.proceed(request)


        return response
    }
}
