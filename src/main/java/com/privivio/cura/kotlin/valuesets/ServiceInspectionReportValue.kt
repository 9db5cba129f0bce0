/*
 * Maps service inspection outcomes to constants and resolves a stored outcome code, with system
 * and URL derived from the shared id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ServiceInspectionReportValue(override val code: String): EnumCode {
    OK("Ok"),
    DEFECT_FIXED("Defect fixed"),
    DEFECT_NEEDS_FIXING("Defect needs fixing");

    override val id = "serviceInspectionValue"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"

    companion object
    {
        fun get(code: String?): ServiceInspectionReportValue?
        {
            return when(code)
            {
                // Codes such as "Defect fixed" must match exactly, spacing and case included, or
                // single throws.
                null -> null
                else -> ServiceInspectionReportValue.entries.single { it.code == code }
            }
        }
    }
}
