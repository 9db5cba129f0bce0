/*
 * Entry point for running the server standalone: main passes its arguments to the Ktor CIO
 * EngineMain, which starts the engine from its configuration. Application.module gives that engine
 * the same JSON settings and routes as MobileServer.
 */
package com.privivio.cura.kotlin.server.application

import com.privivio.cura.kotlin.server.routing.configureRouting
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.cio.EngineMain
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import kotlinx.serialization.json.Json

/**
 * These exceptions are declared for Java callers; main only delegates to EngineMain.
 */
@Throws(
    IOException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    UnrecoverableKeyException::class,
    CertificateException::class,
)
fun main(args: Array<String>) {
    EngineMain.main(args)
}

// Module for the standalone engine: installs JSON content negotiation with MobileServer's Json
// settings, then the default and platform routes
fun Application.module() {
    install(ContentNegotiation) {
        json(
            Json {
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
            },
        )
    }
    // Installs the same default and platform routes as MobileServer, so both servers expose the
    // same endpoints.
    configureRouting(this)
}
