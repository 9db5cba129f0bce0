package com.privivio.cura.kotlin.basictypes.logger

/**
 * A sink for log messages that each platform hands in (Android, JVM, tests).
 */
interface IMultiplatformCustomLogger {
    /**
     * Each message is a single plain string; no exception or format arguments are passed.
     */
    fun info(message: String)

    fun error(message: String)

    fun warning(message: String)

    fun debug(message: String)
}
