package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.TransactionType
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * A cash holding entry is stored as a generic FHIR Basic resource; the fixed code coding and the
 * profile are what set it apart from other Basic resources. The default id is built from fhirName,
 * so every new entry gets a "Basic" id unless one is passed in. The certify fields start null and
 * are set together only when the entry is certified.
 */
@Serializable
data class CuraCashHoldingEntry(
        override var id: Id = Id.create(fhirName),
        var account: Reference<CuraCashHoldingAccount>,
        var amount: Double,
        var balance: Double,
        val code: CodeableConcept = CodeableConcept(
                null,
                listOf(
                        Coding(
                                null,
                                "CuraCashHoldingEntryDef",
                                system = Uri("http://curafhir.dk/p")
                        )
                )
        ),
        @Serializable(with = LocalDateTimeIso8601Serializer::class) var createDate: LocalDateTime,
        var receiptNumber: Int,
        var type: TransactionType,
        var certifyBy: Reference<CuraPractitioner>? = null,
        @Serializable(with = LocalDateTimeIso8601Serializer::class) var certifyDate: LocalDateTime? = null,
        var comments: String? = null,
        override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * The companion is the EntityCompanion for this type, so generic data-service code can read
     * the profile, resource name and id without an instance. The search conditions and includes
     * are getters, so every access builds a fresh condition object and no caller can mutate a
     * shared one.
     */
    companion object : EntityCompanion {
        /**
         * Because fhirName is the shared "Basic" type, searches and includes use paths such as
         * "Basic:account", and this profile URI is the part that ties a resource to this class.
         */
        override val fhirProfile = "http://curafhir.dk/p/CuraCashHoldingEntry"
        /**
         * FHIR resource name for CuraCashHoldingEntry
         */
        override val fhirName = "Basic"
        /**
         * FHIR resource id for CuraCashHoldingEntry
         */
        override val fhirId = "CuraCashHoldingEntry"

        //region Search parameters

        /**
         * Search parameter: account
         * Type: Reference
         */
        val SP_ACCOUNT get() = ReferenceCondition("account")

        /**
         * Search parameter: createDate
         * Type: DateTime
         */
        val SP2_CREATEDATE get() = DateTimeCondition("createDate")

        /**
         * Search parameter: type
         * Type: Token
         */
        val SP2_TYPE get() = TokenCondition("type")

        /**
         * Search parameter: amount
         * Type: Token
         */
        val SP2_AMOUNT get() = TokenCondition("amount")

        /**
         * Search parameter: balance
         * Type: Token
         */
        val SP2_BALANCE get() = TokenCondition("balance")

        /**
         * Search parameter: receiptNumber
         * Type: Token
         */
        val SP2_RECEIPTNUMBER get() = TokenCondition("receiptNumber")

        /**
         * Search parameter: comments
         * Type: String
         */
        val SP2_COMMENTS get() = StringCondition("comments")

        /**
         * Search parameter: certifyDate
         * Type: DateTime
         */
        val SP2_CERTIFYDATE get() = DateTimeCondition("certifyDate")

        /**
         * Search parameter: code
         * Type: String
         */
        val SP2_CODE get() = StringCondition("code")

        /**
         * Search parameter: identifier
         * Type: Token
         */
        val SP2_IDENTIFIER get() = TokenCondition("identifier")

        /**
         * Search parameter: subject
         * Type: Reference
         */
        val SP2_SUBJECT get() = ReferenceCondition("subject")

        /**
         * Search parameter: author
         * Type: Reference
         */
        val SP2_AUTHOR get() = ReferenceCondition("author")

        /**
         * Search parameter: created
         * Type: DateTime
         */
        val SP2_CREATED get() = DateTimeCondition("created")

        /**
         * Search parameter: certifyBy
         * Type: Reference
         */
        val SP2_CERTIFYBY get() = ReferenceCondition("certifyBy")

        /**
         * Include parameter: account
         * Path: Basic.account
         */
        val INCLUDE_ACCOUNT get() = SearchInclude("Basic:account")

        /**
         * Include parameter: certifyBy
         * Path: Basic.certifyBy
         */
        val INCLUDE_CERTIFYBY get() = SearchInclude("Basic:certifyBy")

        //endregion
    }

    /**
     * Both CuraEntity and another supertype supply this property, so Kotlin forces an explicit
     * override; it delegates to the CuraEntity implementation rather than choosing a new rule for
     * the timestamp.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientCreateOrServerCreateTimestamp
    /**
     * Same reason as the create timestamp: the override picks the CuraEntity version explicitly so
     * the inherited behaviour stays the single source for the update timestamp.
     */
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super<CuraEntity>.clientUpdateOrServerUpdatedTimestamp

    /**
     * Creates a reference to this instance.
     */
    val reference: Reference<CuraCashHoldingEntry>
        get() = Reference(id)

}
