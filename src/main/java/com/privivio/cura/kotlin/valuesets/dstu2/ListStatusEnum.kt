/*
 * Pairs the three list-status codes with constants and resolves a code string back through an
 * indexing operator on the companion.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ListStatusEnum (override val system: String, override val code: String) :
    SimpleEnumCode {
    CURRENT("http://hl7.org/fhir/list-status", "current"),
    RETIRED("http://hl7.org/fhir/list-status", "retired"),
    /**
     * The code keeps hyphens where the name uses underscores, so only "entered-in-error" finds
     * this constant.
     */
    ENTERED_IN_ERROR("http://hl7.org/fhir/list-status", "entered-in-error");
   companion object {
       /**
        * Being an operator, it allows ListStatusEnum["current"]; null returns null and any
        * unlisted code throws.
        */
       operator fun get(code: String?): ListStatusEnum? {
           if (code == null) return null
           return entries.single { e: ListStatusEnum -> e.code == code }
       }
   }
}
