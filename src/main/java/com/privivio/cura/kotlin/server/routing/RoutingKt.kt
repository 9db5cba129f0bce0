/*
 * Defines the HTTP routes. configureRouting installs defaultRoutes plus platformRoutes on an
 * application. defaultRoutes registers a random-number endpoint, a medicine-existence check and
 * one GET route for each entry of Defs.getDef(). Each handler creates a new controller for every
 * request and responds with its result through content negotiation.
 */
package com.privivio.cura.kotlin.server.routing

import com.privivio.cura.kotlin.Defs
import com.privivio.cura.kotlin.controllers.medicine.MedicineController
import com.privivio.cura.kotlin.controllers.random.RandomController
import com.privivio.cura.kotlin.platformRoutes
import io.ktor.server.application.Application
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.routing

fun configureRouting(application: Application) {
    application.routing {
        defaultRoutes()
        platformRoutes()
    }
}

fun Route.defaultRoutes() {
    get("/api/random/value") {
        val attempt: Double = call.request.queryParameters["lower"]?.toDouble() ?: 0.0
        val maxLimit: Double = call.request.queryParameters["upper"]?.toDouble() ?: 1.0
        val randomNumber = RandomController().getRandomNumber(attempt, maxLimit)
        call.respond(randomNumber)
    }

    get("/api/medicine/{medicineName}/exists") {
        // The route matches only when the segment is present, so the name is non-null when it
        // reaches the !! below.
        val medicineName = call.parameters["medicineName"]
        val controller = MedicineController()
        val medicineExists = controller.checkIfMedicineExist(medicineName!!)
        call.respond(medicineExists)
    }

    // The route table of Defs: each path calls its handler with the lower/upper bounds taken from
    // the path or the query, 0 and 1 when absent, as /api/random/value does.
    Defs.getDef().forEach { def ->
        get(def.path) {
            val lower: Double = call.parameters["lower"]?.toDouble() ?: 0.0
            val upper: Double = call.parameters["upper"]?.toDouble() ?: 1.0
            // Whatever def.handler returns is serialized as the response body.
            call.respond(def.handler(RandomController(), lower, upper))
        }
    }
}
