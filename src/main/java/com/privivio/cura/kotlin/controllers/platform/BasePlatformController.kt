/*
 * Declares the contract that each platform controller returns a Platform description.
 */
package com.privivio.cura.kotlin.controllers.platform

abstract class BasePlatformController {
    abstract fun getPlatform(): Platform
}
