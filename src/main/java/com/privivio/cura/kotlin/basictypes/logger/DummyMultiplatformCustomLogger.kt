/*
 * Implements IMultiplatformCustomLogger with empty bodies, so every info, error, warning and debug
 * message is discarded.
 */
package com.privivio.cura.kotlin.basictypes.logger

object DummyMultiplatformCustomLogger : IMultiplatformCustomLogger {
    override fun info(message: String) {
    }

    override fun error(message: String) {
    }

    override fun warning(message: String) {
    }

    override fun debug(message: String) {
    }
}
