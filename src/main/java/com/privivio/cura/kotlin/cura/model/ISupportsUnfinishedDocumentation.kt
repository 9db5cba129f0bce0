package com.privivio.cura.kotlin.cura.model

interface ISupportsUnfinishedDocumentation {
    /**
     * Nullable here, while ILegacyConditionGoal keeps a non-null unfinished, so the two
     * declarations cannot share one property.
     */
    var unfinished: Unfinished?
}
