package com.privivio.cura.kotlin.modules.observationmodule

/**
 * The exception declaration of the observation module's API functions (Java sees them as checked
 * exceptions).
 */
typealias ApiThrows = Throws
