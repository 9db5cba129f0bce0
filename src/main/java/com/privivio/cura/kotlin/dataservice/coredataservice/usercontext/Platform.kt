/*
 * Names the three platforms a user context can report as current.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.usercontext

enum class Platform {
    ANDROID,
    IOS,
    WEB
}
