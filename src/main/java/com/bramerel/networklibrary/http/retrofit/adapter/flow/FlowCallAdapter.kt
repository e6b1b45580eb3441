/*
 * Adapts a Retrofit Call into a cold Flow, picked by the factory whenever a service method's raw
 * return type is Flow.
 */
package com.bramerel.networklibrary.http.retrofit.adapter.flow

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Lets a Retrofit service return `Flow<T>`: each collection runs the call once and emits the
 * body; a non-2xx reply throws HttpException.
 */
class FlowCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Flow<T>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Flow<T> = flow {
        // Cloned because a Retrofit Call runs only once; each collection gets a fresh call,
        // executed blocking on the collector's dispatcher.
        val response = call.clone().execute()
        if (!response.isSuccessful) throw HttpException(response)
        @Suppress("UNCHECKED_CAST")
        emit(response.body() as T)
    }

    companion object {
        @JvmStatic
        fun createFactory(): CallAdapter.Factory = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
                // Returning null lets Retrofit try its next call adapter factory.
                if (getRawType(returnType) != Flow::class.java) return null
                check(returnType is ParameterizedType) { "Flow needs a type argument" }
                // For Flow<User> the bound of type argument 0 is User, which becomes the type the
                // converter parses.
                return FlowCallAdapter<Any>(getParameterUpperBound(0, returnType))
            }
        }
    }
}
