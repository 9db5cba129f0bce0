/*
 * Carries a title, settable only inside the class, and a mutable list of pathway items.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import kotlinx.serialization.Serializable

@Serializable
class PathwayConfiguration() : java.io.Serializable {

    var title: String? = null
        private set

    val pathways: MutableList<PathwayConfigurationItem> = mutableListOf()

}
