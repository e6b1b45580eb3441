package com.bramerel.networklibrary.http.intercept

import okhttp3.Interceptor

/** An interceptor the Application supplies (InterceptorProvider) for stack A's encrypted host. */
interface HttpInterceptor : Interceptor
