/*
 * Groups the five master-data service interfaces as read-only properties, so callers get each
 * service from one module object.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi

interface IMasterDataModule {
    val citizenService: ICitizenServiceAPI
    val delegatedPersonService: IDelegatedPersonServiceAPI
    val relatedPersonService: IRelatedPersonServiceAPI
    val emergencyRecordCitizenService: IEmergencyRecordCitizenServiceAPI
    val careProviderService: ICareProviderServiceAPI
}
