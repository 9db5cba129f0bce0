package com.privivio.cura.kotlin.server

import io.ktor.server.cio.EngineMain
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The standalone engine, built by EngineMain from the shipped application.conf, answers a data route
 * with JSON. Its port is overridden with a free one, since MobileServerTest binds 9095; it runs in
 * the app's host (Robolectric), as MobileServerTest does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApplicationKtTest {

    @Test
    fun platformRouteAnswersWithJson() {
        // Port 0 lets the OS choose a free port. wait = false returns at once so the test can send
        // its request.
        val server = EngineMain.createServer(arrayOf("-port=0")).start(wait = false)
        try {
            // The connector reports the port that was actually bound, not the 0 that was asked
            // for.
            val port = runBlocking { server.engine.resolvedConnectors() }.first().port
            val connection = URI("http://localhost:$port/platform").toURL().openConnection() as HttpURLConnection
            assertEquals(200, connection.responseCode)
            val body = connection.inputStream.bufferedReader().readText()
            assertEquals("Running on JVM", Json.parseToJsonElement(body).jsonObject["value"]!!.jsonPrimitive.content)
        } finally {
            // Zero grace and timeout stop the engine at once, so the test does not wait on
            // shutdown.
            server.stop(gracePeriodMillis = 0, timeoutMillis = 0)
        }
    }
}
