/*
 * Maps the report codes "Ok", "Defect fixed" and "Defect needs fixing" to EnumCode constants; all
 * three share one id that feeds both the system and url addresses.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ServiceInspectionReportValue(override val code:String): EnumCode {
    OK("Ok"),
    DEFECT_FIXED("Defect fixed"),
    DEFECT_NEEDS_FIXING("Defect needs fixing"),
    ;

    override val id: String
        get() {
            return "serviceInspectionValue"
        }
    override val system: String
        get() {
            return "http://curafhir.dk/cs/${this.id}"
        }
    override val url: String
        get() {
            return "http://curafhir.dk/vs/${this.id}"
        }

    companion object {
        fun get(code: String?): ServiceInspectionReportValue? {
            code ?: return null

            // Codes are capitalised and compared case-sensitively, so get("Ok") returns OK while
            // get("ok") throws.
            return entries.single { it.code == code }
        }
    }


}
