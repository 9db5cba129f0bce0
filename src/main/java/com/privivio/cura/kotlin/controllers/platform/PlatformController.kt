/*
 * Answers GET /platform with a fixed Platform value written as the response body; no input or
 * state changes the result.
 */
package com.privivio.cura.kotlin.controllers.platform

import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/platform")
class PlatformController : BasePlatformController() {

    @GetMapping("")
    override fun getPlatform(): Platform {
        return Platform("Running on JVM")
    }
}
