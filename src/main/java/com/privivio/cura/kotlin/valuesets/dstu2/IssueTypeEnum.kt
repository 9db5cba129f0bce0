/*
 * Pairs each issue-type code with an enum constant under one shared system URI, so callers can
 * hold a typed value and still read its system and code through SimpleEnumCode. The companion get
 * takes the other direction, from a raw code string to its constant. Constant names often differ
 * from their codes, so all lookups go by code alone.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * Both system and code are fixed per constant; the SimpleEnumCode members are overridden directly
 * by the constructor properties.
 */
enum class IssueTypeEnum (override val system: String, override val code: String) :
    SimpleEnumCode {
    /**
     * Codes are short lowercase words, some hyphenated, and rarely match the constant name, e.g.
     * INVALID_CONTENT carries "invalid" and INVALID_CODE carries "code-invalid".
     */
    INVALID_CONTENT("http://hl7.org/fhir/issue-type", "invalid"),
    STRUCTURAL_ISSUE("http://hl7.org/fhir/issue-type", "structure"),
    REQUIRED_ELEMENT_MISSING("http://hl7.org/fhir/issue-type", "required"),
    ELEMENT_VALUE_INVALID("http://hl7.org/fhir/issue-type", "value"),
    VALIDATION_RULE_FAILED("http://hl7.org/fhir/issue-type", "invariant"),
    SECURITY_PROBLEM("http://hl7.org/fhir/issue-type", "security"),
    LOGIN_REQUIRED("http://hl7.org/fhir/issue-type", "login"),
    UNKNOWN_USER("http://hl7.org/fhir/issue-type", "unknown"),
    SESSION_EXPIRED("http://hl7.org/fhir/issue-type", "expired"),
    FORBIDDEN("http://hl7.org/fhir/issue-type", "forbidden"),
    INFORMATION__SUPPRESSED("http://hl7.org/fhir/issue-type", "suppressed"),
    PROCESSING_FAILURE("http://hl7.org/fhir/issue-type", "processing"),
    CONTENT_NOT_SUPPORTED("http://hl7.org/fhir/issue-type", "not-supported"),
    DUPLICATE("http://hl7.org/fhir/issue-type", "duplicate"),
    NOT_FOUND("http://hl7.org/fhir/issue-type", "not-found"),
    CONTENT_TOO_LONG("http://hl7.org/fhir/issue-type", "too-long"),
    INVALID_CODE("http://hl7.org/fhir/issue-type", "code-invalid"),
    UNACCEPTABLE_EXTENSION("http://hl7.org/fhir/issue-type", "extension"),
    OPERATION_TOO_COSTLY("http://hl7.org/fhir/issue-type", "too-costly"),
    BUSINESS_RULE_VIOLATION("http://hl7.org/fhir/issue-type", "business-rule"),
    EDIT_VERSION_CONFLICT("http://hl7.org/fhir/issue-type", "conflict"),
    INCOMPLETE_RESULTS("http://hl7.org/fhir/issue-type", "incomplete"),
    TRANSIENT_ISSUE("http://hl7.org/fhir/issue-type", "transient"),
    LOCK_ERROR("http://hl7.org/fhir/issue-type", "lock-error"),
    NO_STORE_AVAILABLE("http://hl7.org/fhir/issue-type", "no-store"),
    EXCEPTION("http://hl7.org/fhir/issue-type", "exception"),
    TIMEOUT("http://hl7.org/fhir/issue-type", "timeout"),
    THROTTLED("http://hl7.org/fhir/issue-type", "throttled"),
    INFORMATIONAL_NOTE("http://hl7.org/fhir/issue-type", "informational");
   companion object {
       /**
        * Nullable in and out, so an absent code passes straight through as null.
        */
       fun get(code: String?): IssueTypeEnum? {
           // The null check comes first because single would otherwise compare every code against
           // null and throw.
           if (code == null) return null
           // single walks entries in declaration order and keeps the one whose code equals the
           // argument exactly, e.g. "not-found" gives NOT_FOUND. Matching is case-sensitive, so
           // "Not-Found" matches nothing and throws NoSuchElementException; if two constants ever
           // shared a code, single would throw IllegalArgumentException, so every code must stay
           // unique.
           return entries.single { e: IssueTypeEnum -> e.code == code }
       }
   }
}
