package com.privivio.cura.kotlin.core.model

/**
 * Marks a class of the shared Kotlin code that is meant for all platforms, with a short note on
 * its purpose. It carries no behaviour.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CommonKotlinExport(val value: String)
