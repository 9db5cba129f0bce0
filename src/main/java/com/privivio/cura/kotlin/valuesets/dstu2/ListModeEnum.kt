/*
 * Pairs the three list-mode codes with constants and resolves a code string back through an
 * indexing operator on the companion.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ListModeEnum (override val system: String, override val code: String) :
    SimpleEnumCode {
    WORKING_LIST("http://hl7.org/fhir/list-mode", "working"),
    SNAPSHOT_LIST("http://hl7.org/fhir/list-mode", "snapshot"),
    CHANGE_LIST("http://hl7.org/fhir/list-mode", "changes");
   companion object {
       /**
        * Marked operator, so ListModeEnum["snapshot"] returns SNAPSHOT_LIST; null gives null and
        * an unknown code throws.
        */
       operator fun get(code: String?): ListModeEnum? {
           if (code == null) return null
           return entries.single { e: ListModeEnum -> e.code == code }
       }
   }
}
