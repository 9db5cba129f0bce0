/*
 * Holds a fixed table that pairs URL path templates and function labels with handlers taking a
 * RandomController and two Doubles and returning a RandomValue; getDef builds a new two-entry list
 * on each call.
 */
package com.privivio.cura.kotlin

import com.privivio.cura.kotlin.controllers.random.RandomController
import com.privivio.cura.kotlin.controllers.random.RandomValue

class Defs {

    /**
     * When a handler is invoked, the controller comes first, then the two Double arguments.
     */
    data class Defs(
        val path: String,
        val function: String,
        val handler: (RandomController, Double, Double) -> RandomValue
    )

    companion object {
        fun getDef(): List<Defs> {
            return listOf<Defs>(
                Defs(
                    "/randomNumber/{lower}/{upper}",
                    "RandomController.randomNumber",
                    RandomController::getRandomNumber
                ), Defs("/tsaService", "TsaService.serve", RandomController::getRandomNumber)
            )
        }
    }
}
