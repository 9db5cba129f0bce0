/*
 * Serves GET /api/random/value, returning a number scaled between the lower and upper request
 * parameters, rendered as text.
 */
package com.privivio.cura.kotlin.controllers.random

import kotlin.random.Random
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/random")
class RandomController {

    @GetMapping("/value")
    fun getRandomNumber(lower: Double, upper: Double): RandomValue {
        // A uniform draw in [0,1) is stretched over the span: with bounds 2 and 5, a draw of 0.5
        // gives 2 + 0.5 * 3 = 3.5.
        var random = lower + Random.nextDouble() * (upper - lower)


        println("Fibonnaci main random: $random")

        return RandomValue(random.toString())
    }
}
