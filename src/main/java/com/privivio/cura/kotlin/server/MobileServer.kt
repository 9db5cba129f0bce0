/*
 * Runs an embedded Ktor CIO HTTP server on port 9095 that serves JSON through content negotiation
 * and answers the default and platform routes. The server field holds the running instance. start
 * builds and starts a server only while that field is null. stop shuts the server down and clears
 * the field, so a later start creates a fresh server. A failed start is logged and rethrown as
 * PlatformServiceException, while a failed stop is only logged.
 */
package com.privivio.cura.kotlin.server

import com.privivio.cura.kotlin.basictypes.logger.CuraLoggerFactory
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.platformRoutes
import com.privivio.cura.kotlin.server.routing.defaultRoutes
import io.github.oshai.kotlinlogging.KLogger
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationStarted
import io.ktor.server.application.ApplicationStopped
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.EngineConnectorBuilder
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.routing.routing
import kotlinx.serialization.json.Json

class MobileServer(customLogger: IMultiplatformCustomLogger) : IMobileServerAPI {
    /**
     * Null until start succeeds and again after a stop that completes; while it is non-null, start
     * returns at once.
     */
    private var server: EmbeddedServer<CIOApplicationEngine, CIOApplicationEngine.Configuration>? = null
    private val logger: KLogger = CuraLoggerFactory.curaLogger(MobileServer::class, customLogger) {}
    private val serverPort: Int = 9095

    override fun start() {
        if (server != null) {
            return
        }
        try {
            // start(false) returns without blocking the caller, and the field is assigned only
            // after it returns, so a start that throws leaves the field null.
            server =
                embeddedServer(
                    factory = CIO,
                    configure = {
                        this.connectors.add(
                            EngineConnectorBuilder().also {
                                it.port = serverPort
                            },
                        )
                        this.reuseAddress = true
                    },
                    module = {
                        install(ContentNegotiation) {
                            // isLenient and ignoreUnknownKeys let request bodies with loose syntax
                            // or extra fields decode; prettyPrint indents the responses.
                            json(
                                Json {
                                    prettyPrint = true
                                    isLenient = true
                                    ignoreUnknownKeys = true
                                },
                            )
                        }
                        monitor.subscribe(ApplicationStarted) {
                            logger.info { "Server started on port $serverPort" }
                        }

                        monitor.subscribe(ApplicationStopped) {
                            logger.info { "Server stopped on port $serverPort" }
                        }
                        routing {
                            defaultRoutes()
                            platformRoutes()
                        }
                    },
                ).start(false)
        } catch (e: Throwable) {
            logger.error(e) { "Error occurred while starting the server on port $serverPort" }
            // Any Throwable, errors included, reaches callers as the exception the interface
            // declares.
            throw PlatformServiceException("Error occurred while starting the server on port $serverPort", e)
        }
    }

    override fun stop() {
        try {
            // Zero grace period and timeout stop the engine without waiting for in-flight
            // requests; when server is null this line does nothing.
            server?.stop(gracePeriodMillis = 0, timeoutMillis = 0)
            server = null
        } catch (e: Throwable) {
            logger.error(e) { "Error occurred while stopping the server on port $serverPort" }
        }
    }
}
