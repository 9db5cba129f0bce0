/*
 * Builds a KLogger through kotlin-logging, which names the logger after the class in which the
 * passed lambda is written.
 */
package com.privivio.cura.kotlin.basictypes.logger

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlin.reflect.KClass

object CuraLoggerFactory {
    fun <T : Any> curaLogger(
        clazz: KClass<T>,
        multiplatformCustomLogger: IMultiplatformCustomLogger,
        func: () -> Unit,
    ): KLogger {
        return KotlinLogging.logger(func)
    }
}
