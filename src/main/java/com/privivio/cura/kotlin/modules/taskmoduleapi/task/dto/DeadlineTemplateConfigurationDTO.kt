/*
 * Describes one deadline template, serializable by both kotlinx.serialization and Java
 * serialization; both offsets start null and have private setters.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import kotlinx.serialization.Serializable

@Serializable
class DeadlineTemplateConfigurationDTO(
    val code: String,
    var description: String
) : java.io.Serializable {
    var deadlineOffset: Int? = null
        private set
    var warningOffset: Int? = null
        private set

    companion object {
        const val SETTING_KEY = "deadlines/deadlineTemplatesConfiguration"
    }
}
