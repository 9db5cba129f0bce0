package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common

import kotlinx.serialization.Serializable

/**
 * Serializable so the mode can travel inside serialized navigation or dialog state.
 */
@Serializable
enum class DialogMode {
    CREATE,
    EDIT,
    /** the dialog fields should be locked for editing */
    READONLY,
    /** for composable content that is meant to be viewed-only, therefor no need to enable and disable edit mode based on different dialog modes */
    NEVER_EDITABLE

}
