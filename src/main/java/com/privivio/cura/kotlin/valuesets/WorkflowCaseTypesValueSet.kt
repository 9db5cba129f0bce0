/*
 * Holds the known workflow case types, currently a single entry whose code equals its name, and
 * resolves a code back to it.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Defines the known Workflow types
 */
enum class WorkflowCaseTypesValueSet(override val code: String) : EnumCode {
    REHABILITATION_WORKFLOW("REHABILITATION_WORKFLOW");

    override val id: String
        get() = "workflow_case_types-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/workflow_case_types-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/workflow_case_types-valueSet"

    companion object {
        /**
         * With one entry, only the exact code "REHABILITATION_WORKFLOW" succeeds; null gives null,
         * and anything else throws.
         */
        fun get(code: String?): WorkflowCaseTypesValueSet? = if (code == null) null else WorkflowCaseTypesValueSet.entries.single { it.code == code }
    }
}
