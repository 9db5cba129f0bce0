/*
 * Names five log categories by code under one shared identity, and the id equals the last path
 * segment of both system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AuditLogType(override val code: String): EnumCode {
    AUDIT_LOG("AuditLog"),
    PERFORMANCE_LOG("PerformanceLog"),
    ERROR_LOG("ErrorLog"),
    DATA_ACCESS_LOG("DataAccessLog"),
    CONFIG_CHANGE_LOG("ConfigChangeLog");

    override val id: String get() = "AuditLogType"
    override val system: String get() = "http://curafhir.dk/cs/AuditLogType"
    override val url: String get() = "http://curafhir.dk/vs/AuditLogType"

    companion object {
        /**
         * Matching is case-sensitive: "ErrorLog" returns ERROR_LOG, while "errorlog" makes single
         * throw. A null code returns null without scanning the entries.
         */
        operator fun get(code: String?): AuditLogType? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
