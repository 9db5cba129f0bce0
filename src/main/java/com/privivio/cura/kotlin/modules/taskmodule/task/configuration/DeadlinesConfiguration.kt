package com.privivio.cura.kotlin.modules.taskmodule.task.configuration

import kotlinx.serialization.Serializable

/**
 * Configuration for deadlines functionality.
 */
@Serializable
class DeadlinesConfiguration(
    /**
     * Determines whether deadlines functionality is enabled.
     */
    val isEnabled: Boolean
) {
    /**
     * SETTING_KEY must stay stable, since saved configuration is found under this exact path.
     */
    companion object {
        /**
         * Key to be used when creating a savable entity for this configuration.
         */
        const val SETTING_KEY = "deadlines/deadlinesConfiguration"
    }
}
