/*
 * Holds a single status, NEW, with the code "new" under the shared care-communication-status
 * identity.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CareCommunicationStatus(override val code: String) : EnumCode {
    NEW("new");

    override val id: String get() = "care-communication-status"
    override val system: String get() = "http://curafhir.dk/cs/care-communication-status"
    override val url: String get() = "http://curafhir.dk/vs/care-communication-status"

    companion object {
        /**
         * With only one constant, only "new" resolves. Null returns null, and every other string
         * makes single throw.
         */
        operator fun get(code: String?): CareCommunicationStatus? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
