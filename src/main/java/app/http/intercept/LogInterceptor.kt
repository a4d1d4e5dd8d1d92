/*
 * Logs each outgoing request along with headers built from the client. It then passes on a rebuilt
 * copy that carries a fresh RequestTag, keyed by the RequestTag class so later code can look it up
 * by that type.
 */
package app.http.intercept

import app.http.RequestHeaders
import app.http.logging.RequestLogger
import app.http.logging.RequestTag
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class LogInterceptor(private val okClient: OkHttpClient) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()

        RequestLogger.logRequest(originalRequest, RequestHeaders.fromClient(okClient))
        val newAuthenticatedRequest = originalRequest.newBuilder()
            .tag(RequestTag::class.java, RequestTag())
            .build()

        // Add the modified request to the chain.
        return chain.proceed(newAuthenticatedRequest)
    }

}
