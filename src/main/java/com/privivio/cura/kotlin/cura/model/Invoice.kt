/*
 * Models an invoice for one granted procedure. Activity links the CuraGrantedProcedureRequest,
 * issuer the issuing organisation and subject the citizen, and a code, invoice month and status
 * are required. The date, batch file id, line item and recipient identifiers are optional. Because
 * credits references another Invoice, a crediting invoice and the one it refers to are two
 * instances of this same class.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.InvoiceStatus
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The Invoice profile, a FHIR Basic. Its fields, their types and which of them are required follow
 * InvoiceMapper, which reads and writes them.
 */
@Serializable
data class Invoice(
    override var id: Id = Id.create(fhirName),
    var activity: Reference<CuraGrantedProcedureRequest>,
    var code: CodeableConcept,
    var invoiceMonth: LocalDate,
    var issuer: Reference<CuraOrganization>,
    var status: InvoiceStatus,
    var subject: Reference<CuraCitizen>,
    var credits: Reference<Invoice>? = null,
    var date: LocalDate? = null,
    var invoiceBatchFileId: String? = null,
    var lineItem: LineItem? = null,
    var recipientIdentifiers: List<Identifier>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * The value to store in another invoice's credits field. It is derived from id on each read
     * and is not serialized.
     */
    val reference: Reference<Invoice> get() = Reference(id)

    /**
     * No search conditions are declared, so the companion gives only the resource and profile
     * identity.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/Invoice"
        // MedcomCareCommunicationAtchSeg also uses this base name, so fhirId is needed to tell the
        // two apart.
        override val fhirName = "Basic"
        override val fhirId = "Invoice"
    }
}
