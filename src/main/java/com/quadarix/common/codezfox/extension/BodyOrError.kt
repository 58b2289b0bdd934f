/*
 * Turns Retrofit calls and responses into results that throw HttpException on a non-2xx status;
 * the Call variants block on execute, which may also throw IOException.
 */
package com.quadarix.common.codezfox.extension

import java.io.IOException
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

@Throws(IOException::class)
fun <T : Any> Call<T>.bodyOrError(): T {
    val response = execute()
    return response.bodyOrError()
}

fun <T : Any> Response<T>.bodyOrError(): T {
    if (!isSuccessful) throw HttpException(this)
    // A successful response with a null body throws NullPointerException here.
    return body()!!
}

@Throws(IOException::class)
fun <T> Call<T>.isSuccessfulOrError(): Boolean {
    val response = execute()
    return response.isSuccessfulOrError()
}

fun <T> Response<T>.isSuccessfulOrError(): Boolean {
    if (!isSuccessful) throw HttpException(this)
    return true
}
