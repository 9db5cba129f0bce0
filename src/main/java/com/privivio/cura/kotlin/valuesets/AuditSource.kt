/*
 * Lists the sources an audit entry can come from as coded constants. Codes are not derived from
 * constant names, so CURA_MOBILE_APP carries "cura-app".
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AuditSource(override val code: String): EnumCode {
    CURA_WEB("cura-web"),
    CURA_MOBILE_APP("cura-app"),
    CURA_PLAN("cura-plan"),
    CURA_DIALOG("cura-dialog"),
    CURA_SERVICE("cura-service"),
    MY_TEAM("MitTeam");

    override val id: String get() = "AuditSource"
    override val system: String get() = "http://curafhir.dk/cs/AuditSource"
    override val url: String get() = "http://curafhir.dk/vs/AuditSource"

    companion object {
        /**
         * Returns null for null input. Otherwise single scans the entries and throws if no code
         * matches, so passing the constant name "CURA_WEB" fails.
         */
        operator fun get(code: String?): AuditSource? = if (code == null) null else entries.single { value ->
            value.code == code
        }
    }
}
