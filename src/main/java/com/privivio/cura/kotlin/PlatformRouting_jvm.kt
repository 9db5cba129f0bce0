/*
 * Adds Ktor routes to a Route: static browser assets from the static.browser resource package
 * served at the root with index.html as the default, and GET /platform, which answers with the
 * controller's Platform.
 */
package com.privivio.cura.kotlin

import com.privivio.cura.kotlin.controllers.platform.Platform
import com.privivio.cura.kotlin.controllers.platform.PlatformController
import io.ktor.server.http.content.staticResources
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

fun Route.platformRoutes() {
    staticResources("/", "static.browser") {
        default("index.html")
    }
    get("/platform") {
        // A new controller is made for every request.
        val platform = PlatformController().getPlatform()
        // The TypeInfo is built explicitly; if typeOf throws, the Kotlin type is passed as null
        // and only Platform::class is left.
        call.respond(platform, TypeInfo(Platform::class, try {
            typeOf<Platform>()
        } catch (e: Throwable) {
            null
        }))
    }
}
