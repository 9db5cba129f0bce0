/*
 * Converts between depot entity types and their FHIR JSON form by choosing a per-type mapper
 * object from a Kotlin class. Each of the three methods has the same twenty-five depot branches
 * and hands any other class to CoreMapperMaps, so core types go through this same entry point.
 * Reading uses map for one resource or mapList for several, and both pass the includes map
 * unchanged to the chosen mapper. Writing uses mapToFhir, which picks the mapper from the entity's
 * runtime class. The object holds no state, so calls need no particular order.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.core.model.CoreMapperMaps
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The DepotMapperMaps can be used to easily map between any
 * given entity and it's FHIR representation.
 *
 * @see Entity
 * @see JsonElement
 * @see MapperMaps
 */
object DepotMapperMaps : MapperMaps<Entity> {

    /**
     * Builds one entity of the requested class from a single JSON resource, with related resources
     * looked up by the mapper in includes. The caller picks the result type through clazz. For
     * example, map(AidReceipt::class, json, includes) runs AidReceiptMapper.map and returns its
     * result typed as AidReceipt. The unchecked cast to T is only correct because every branch
     * pairs a class with the mapper for that same class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Entity> map(
        clazz: KClass<T>,
        resource: JsonElement,
        includes: Map<String, JsonElement>
    ): T {
        // The when compares KClass values for equality, so only an exact class matches a branch. A
        // subclass or supertype KClass of a depot type matches none of them and is sent to
        // CoreMapperMaps. That also means branch order has no effect, since no two branches can
        // match the same KClass.
        return when (clazz) {
            AidAdhocTask::class -> {
                AidAdhocTaskMapper.map(resource, includes) as T
            }
            AidCitizen::class -> {
                AidCitizenMapper.map(resource, includes) as T
            }
            AidCitizenAdmittedFlag::class -> {
                AidCitizenAdmittedFlagMapper.map(resource, includes) as T
            }
            AidCitizenMasterData::class -> {
                AidCitizenMasterDataMapper.map(resource, includes) as T
            }
            AidComplaint::class -> {
                AidComplaintMapper.map(resource, includes) as T
            }
            AidCuraSimpleTask::class -> {
                AidCuraSimpleTaskMapper.map(resource, includes) as T
            }
            AidDeliveryTask::class -> {
                AidDeliveryTaskMapper.map(resource, includes) as T
            }
            // Matches AidEntity::class alone, like every other branch. The other Aid types are not
            // routed through this mapper and each needs its own branch.
            AidEntity::class -> {
                AidEntityMapper.map(resource, includes) as T
            }
            AidKind::class -> {
                AidKindMapper.map(resource, includes) as T
            }
            AidKindGroup::class -> {
                AidKindGroupMapper.map(resource, includes) as T
            }
            AidLocation::class -> {
                AidLocationMapper.map(resource, includes) as T
            }
            AidPickupTask::class -> {
                AidPickupTaskMapper.map(resource, includes) as T
            }
            AidPurchaseRequest::class -> {
                AidPurchaseRequestMapper.map(resource, includes) as T
            }
            AidReceipt::class -> {
                AidReceiptMapper.map(resource, includes) as T
            }
            AidRepairTask::class -> {
                AidRepairTaskMapper.map(resource, includes) as T
            }
            AidRequisition::class -> {
                AidRequisitionMapper.map(resource, includes) as T
            }
            AidServiceInspectionReport::class -> {
                AidServiceInspectionReportMapper.map(resource, includes) as T
            }
            AidServiceInspectionTask::class -> {
                AidServiceInspectionTaskMapper.map(resource, includes) as T
            }
            AidSupplier::class -> {
                AidSupplierMapper.map(resource, includes) as T
            }
            AidTrackingEvent::class -> {
                AidTrackingEventMapper.map(resource, includes) as T
            }
            AidUnforeseenTime::class -> {
                AidUnforeseenTimeMapper.map(resource, includes) as T
            }
            AidWorksheet::class -> {
                AidWorksheetMapper.map(resource, includes) as T
            }
            Letter::class -> {
                LetterMapper.map(resource, includes) as T
            }
            LetterTemplateInfo::class -> {
                LetterTemplateInfoMapper.map(resource, includes) as T
            }
            // Bundle is the last depot branch. A depot type added without a branch here, in
            // mapList and in mapToFhir reaches CoreMapperMaps instead of its own mapper.
            Bundle::class -> {
                BundleMapper.map(resource, includes) as T
            }
            else -> CoreMapperMaps.map(clazz, resource, includes)
        }
    }

    /**
     * Builds a list of entities of one class from several JSON resources, sharing one includes map
     * across the whole list. Each depot branch casts the mapper's list to List<T> without looking
     * at its elements, so correctness again rests on each class being paired with its own mapper.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> mapList(
        clazz: KClass<T>,
        resources: List<JsonElement>,
        includes: Map<String, JsonElement>
    ): List<T> {
        // The routing is the same exact-KClass equality match as in map, so the same classes reach
        // the same mappers in both methods.
        return when (clazz) {
            AidAdhocTask::class -> {
                AidAdhocTaskMapper.mapList(resources, includes) as List<T>
            }
            AidCitizen::class -> {
                AidCitizenMapper.mapList(resources, includes) as List<T>
            }
            AidCitizenAdmittedFlag::class -> {
                AidCitizenAdmittedFlagMapper.mapList(resources, includes) as List<T>
            }
            AidCitizenMasterData::class -> {
                AidCitizenMasterDataMapper.mapList(resources, includes) as List<T>
            }
            AidComplaint::class -> {
                AidComplaintMapper.mapList(resources, includes) as List<T>
            }
            AidCuraSimpleTask::class -> {
                AidCuraSimpleTaskMapper.mapList(resources, includes) as List<T>
            }
            AidDeliveryTask::class -> {
                AidDeliveryTaskMapper.mapList(resources, includes) as List<T>
            }
            AidEntity::class -> {
                AidEntityMapper.mapList(resources, includes) as List<T>
            }
            AidKind::class -> {
                AidKindMapper.mapList(resources, includes) as List<T>
            }
            AidKindGroup::class -> {
                AidKindGroupMapper.mapList(resources, includes) as List<T>
            }
            AidLocation::class -> {
                AidLocationMapper.mapList(resources, includes) as List<T>
            }
            AidPickupTask::class -> {
                AidPickupTaskMapper.mapList(resources, includes) as List<T>
            }
            AidPurchaseRequest::class -> {
                AidPurchaseRequestMapper.mapList(resources, includes) as List<T>
            }
            AidReceipt::class -> {
                AidReceiptMapper.mapList(resources, includes) as List<T>
            }
            AidRepairTask::class -> {
                AidRepairTaskMapper.mapList(resources, includes) as List<T>
            }
            AidRequisition::class -> {
                AidRequisitionMapper.mapList(resources, includes) as List<T>
            }
            AidServiceInspectionReport::class -> {
                AidServiceInspectionReportMapper.mapList(resources, includes) as List<T>
            }
            AidServiceInspectionTask::class -> {
                AidServiceInspectionTaskMapper.mapList(resources, includes) as List<T>
            }
            AidSupplier::class -> {
                AidSupplierMapper.mapList(resources, includes) as List<T>
            }
            AidTrackingEvent::class -> {
                AidTrackingEventMapper.mapList(resources, includes) as List<T>
            }
            AidUnforeseenTime::class -> {
                AidUnforeseenTimeMapper.mapList(resources, includes) as List<T>
            }
            AidWorksheet::class -> {
                AidWorksheetMapper.mapList(resources, includes) as List<T>
            }
            Letter::class -> {
                LetterMapper.mapList(resources, includes) as List<T>
            }
            LetterTemplateInfo::class -> {
                LetterTemplateInfoMapper.mapList(resources, includes) as List<T>
            }
            // The elvis below binds only to the fallback branch. For a class that
            // CoreMapperMaps.mapList answers with null, the call ends in a
            // PlatformServiceException whose message is "Required value of type: List". Results
            // from the depot mappers are returned without a null check.
            Bundle::class -> {
                BundleMapper.mapList(resources, includes) as List<T>
            }
            else -> CoreMapperMaps.mapList(clazz, resources, includes)
                ?: throw PlatformServiceException("Required value of type: " + List::class.simpleName)
        }
    }

    /**
     * Turns an entity back into its FHIR JSON object. Unlike map and mapList, it takes no class
     * argument and picks the mapper from the entity instance itself.
     */
    @Throws(PlatformServiceException::class)
    override fun mapToFhir(entity: Entity): JsonObject {
        // entity::class is the runtime class, not the declared Entity type. An instance of a
        // subclass of a depot type therefore matches none of the branches and goes to
        // CoreMapperMaps.
        return when (entity::class) {
            AidAdhocTask::class -> {
                // The downcast of entity cannot fail here, because this branch is only reached
                // when the runtime class is exactly AidAdhocTask. The cast to JsonObject is
                // checked and throws ClassCastException if the mapper returns any other kind of
                // JsonElement.
                AidAdhocTaskMapper.mapToFhir(entity as AidAdhocTask) as JsonObject
            }
            AidCitizen::class -> {
                AidCitizenMapper.mapToFhir(entity as AidCitizen) as JsonObject
            }
            AidCitizenAdmittedFlag::class -> {
                AidCitizenAdmittedFlagMapper.mapToFhir(entity as AidCitizenAdmittedFlag) as JsonObject
            }
            AidCitizenMasterData::class -> {
                AidCitizenMasterDataMapper.mapToFhir(entity as AidCitizenMasterData) as JsonObject
            }
            AidComplaint::class -> {
                AidComplaintMapper.mapToFhir(entity as AidComplaint) as JsonObject
            }
            AidCuraSimpleTask::class -> {
                AidCuraSimpleTaskMapper.mapToFhir(entity as AidCuraSimpleTask) as JsonObject
            }
            AidDeliveryTask::class -> {
                AidDeliveryTaskMapper.mapToFhir(entity as AidDeliveryTask) as JsonObject
            }
            AidEntity::class -> {
                AidEntityMapper.mapToFhir(entity as AidEntity) as JsonObject
            }
            AidKind::class -> {
                AidKindMapper.mapToFhir(entity as AidKind) as JsonObject
            }
            AidKindGroup::class -> {
                AidKindGroupMapper.mapToFhir(entity as AidKindGroup) as JsonObject
            }
            AidLocation::class -> {
                AidLocationMapper.mapToFhir(entity as AidLocation) as JsonObject
            }
            AidPickupTask::class -> {
                AidPickupTaskMapper.mapToFhir(entity as AidPickupTask) as JsonObject
            }
            AidPurchaseRequest::class -> {
                AidPurchaseRequestMapper.mapToFhir(entity as AidPurchaseRequest) as JsonObject
            }
            AidReceipt::class -> {
                AidReceiptMapper.mapToFhir(entity as AidReceipt) as JsonObject
            }
            AidRepairTask::class -> {
                AidRepairTaskMapper.mapToFhir(entity as AidRepairTask) as JsonObject
            }
            AidRequisition::class -> {
                AidRequisitionMapper.mapToFhir(entity as AidRequisition) as JsonObject
            }
            AidServiceInspectionReport::class -> {
                AidServiceInspectionReportMapper.mapToFhir(entity as AidServiceInspectionReport) as JsonObject
            }
            AidServiceInspectionTask::class -> {
                AidServiceInspectionTaskMapper.mapToFhir(entity as AidServiceInspectionTask) as JsonObject
            }
            AidSupplier::class -> {
                AidSupplierMapper.mapToFhir(entity as AidSupplier) as JsonObject
            }
            AidTrackingEvent::class -> {
                AidTrackingEventMapper.mapToFhir(entity as AidTrackingEvent) as JsonObject
            }
            AidUnforeseenTime::class -> {
                AidUnforeseenTimeMapper.mapToFhir(entity as AidUnforeseenTime) as JsonObject
            }
            AidWorksheet::class -> {
                AidWorksheetMapper.mapToFhir(entity as AidWorksheet) as JsonObject
            }
            Letter::class -> {
                LetterMapper.mapToFhir(entity as Letter) as JsonObject
            }
            LetterTemplateInfo::class -> {
                LetterTemplateInfoMapper.mapToFhir(entity as LetterTemplateInfo) as JsonObject
            }
            // The Bundle branch works like the others. Any entity whose class has no branch is
            // passed unchanged to CoreMapperMaps.mapToFhir, and that result is returned directly.
            Bundle::class -> {
                BundleMapper.mapToFhir(entity as Bundle) as JsonObject
            }
            else -> return CoreMapperMaps.mapToFhir(entity)
        }
    }
}
