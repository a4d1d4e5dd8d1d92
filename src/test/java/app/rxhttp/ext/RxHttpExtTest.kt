/*
 * Checks that executeList with a reified element type turns a JSON array into Item objects. The
 * client's interceptor answers every request with a fixed 200 response without calling proceed, so
 * nothing reaches the network.
 */
package app.rxhttp.ext

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class RxHttpExtTest {

    private val call = object : BaseRxHttp() {
        override fun buildRequest() = Request.Builder().url("http://127.0.0.1/list").build()

        override fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""[{"name":"a","size":2}]""".toResponseBody()).build()
        }.build()
    }

    /**
     * A data class, so equals compares fields and the list assertion can match a freshly built
     * Item.
     */
    data class Item(val name: String, val size: Int)

    @Test
    fun listKeepsItsElementType() {
        assertEquals(listOf(Item("a", 2)), call.executeList<Item>())
    }
}
