/*
 * Maps the lowercase operation codes create, update and delete to constants that share one id,
 * system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class EntityOperationValueSet(override val code: String) : EnumCode {
    CREATE("create"),
    UPDATE("update"),
    DELETE("delete"),

    ;
    override val id: String = "entity-operation-valueSet"
    override val system: String = "http://curafhir.dk/cs/entity-operation-valueSet"
    override val url: String = "http://curafhir.dk/vs/entity-operation-valueSet"

    companion object {
        /**
         * A null input yields null, and uppercase strings such as "CREATE", the constant's name(),
         * match no code and make single throw.
         */
        fun get(code: String?): EntityOperationValueSet? { return if (code == null) null else entries.single { it.code == code } }
    }
}
