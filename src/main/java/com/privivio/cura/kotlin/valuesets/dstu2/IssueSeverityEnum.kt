/*
 * Pairs the four issue-severity codes with constants that share one system URI, and the companion
 * lookup turns a code string back into its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class IssueSeverityEnum (override val system: String, override val code: String) :
    SimpleEnumCode {
    FATAL("http://hl7.org/fhir/issue-severity", "fatal"),
    ERROR("http://hl7.org/fhir/issue-severity", "error"),
    WARNING("http://hl7.org/fhir/issue-severity", "warning"),
    INFORMATION("http://hl7.org/fhir/issue-severity", "information");
   companion object {
       fun get(code: String?): IssueSeverityEnum? {
           if (code == null) return null
           // A null code gives null, but a code with no constant makes single throw
           // NoSuchElementException instead of returning null.
           return entries.single { e: IssueSeverityEnum -> e.code == code }
       }
   }
}
