/*
 * Starts the embedded server from MobileServerModule before each test and stops it after. The
 * tests call its routes over HTTP on localhost port 9095 through the get helper, which returns the
 * status code and the body. The field helper then reads one top-level JSON string from the body.
 */
package com.privivio.cura.kotlin.server

import com.privivio.cura.kotlin.basictypes.logger.DummyMultiplatformCustomLogger
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The embedded server, started through its module, answers its routes over HTTP on localhost. It
 * runs in the app's host (Robolectric), where the Android classes the Kotlin runtime probes exist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MobileServerTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own server, started in start
     * and stopped in stop.
     */
    private val server = MobileServerModule(DummyMultiplatformCustomLogger).getMobileServerInstance()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.stop()

    companion object {
        // The port is fixed and must match the one the server binds. Reading inputStream throws on
        // an error status, so such a response fails the test instead of returning a code. The
        // connection is closed in finally.
        private fun get(path: String): Pair<Int, String> {
            val connection = URI("http://localhost:9095$path").toURL().openConnection() as HttpURLConnection
            return try {
                connection.responseCode to connection.inputStream.bufferedReader().readText()
            } finally {
                connection.disconnect()
            }
        }

        // The named field must be a top-level JSON primitive, or !! or jsonPrimitive throws.
        private fun field(body: String, name: String = "value") =
            Json.parseToJsonElement(body).jsonObject[name]!!.jsonPrimitive.content
    }

    @Test
    fun platformRouteAnswersWithTheRuntime() {
        val (status, body) = get("/platform")
        assertEquals(200, status)
        assertEquals("Running on JVM", field(body))
    }

    @Test
    fun defsRouteDrawsBetweenTheBoundsOfItsPath() {
        // The path segments 2 and 5 act as the bounds: the lower one is included and the upper one
        // is not.
        val (status, body) = get("/randomNumber/2/5")
        assertEquals(200, status)
        val drawn = field(body).toDouble()
        assertTrue("$drawn not in [2, 5)", drawn >= 2.0 && drawn < 5.0)
    }

    @Test
    fun medicineExistsDependsOnTheNameLength() {
        // The three-letter name exists and the four-letter name does not. Both answers are read
        // from the name field, not from value.
        assertEquals("Medicine abc exists", field(get("/api/medicine/abc/exists").second, "name"))
        assertEquals("Medicine abcd does not exist", field(get("/api/medicine/abcd/exists").second, "name"))
    }

    @Test
    fun rootServesTheStaticPage() {
        val (status, body) = get("/")
        assertEquals(200, status)
        // Only the page title is checked, not the rest of the page.
        assertTrue(body.contains("<title>Cura mobile server</title>"))
    }
}
