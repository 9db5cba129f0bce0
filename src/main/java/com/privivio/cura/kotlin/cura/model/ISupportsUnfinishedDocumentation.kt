package com.privivio.cura.kotlin.cura.model

interface ISupportsUnfinishedDocumentation {
    /**
     * Nullable, as in the condition interfaces (ILegacyCondition, IAssessmentCondition, ...): a
     * record saved as finished carries no unfinished extension.
     */
    var unfinished: Unfinished?
}
