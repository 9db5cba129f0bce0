/*
 * Models a serializable FHIR List of pending notifications: each Entry points to some entity and
 * carries its operation, resource version and creation date. The companion supplies the profile,
 * the resource name "List" and the id, and the default id comes from Id.create applied to that
 * fhirName.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.EntityOperationValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class PendingNotificationsList(
	override var id: Id = Id.create(fhirName),
	var hasAdditionalPendingNotifications: Boolean,
	var mode: ListModeEnum,
	var status: ListStatusEnum,
	var entry: List<Entry>? = null,
	override var meta: MetaInformation? = null
) : CoreEntity {
	companion object : EntityCompanion {
		override val fhirProfile: String = "http://curafhir.dk/p/PendingNotificationsList"
		override val fhirName: String = "List"
		override val fhirId: String = "PendingNotificationsList"
		/**
		 * A getter builds a fresh SearchInclude on each access, using FHIR include syntax to pull
		 * in the resources named by entry.item.
		 */
		val INCLUDE_ENTRY_ITEM: SearchInclude
			get() = SearchInclude("List:entry.item")
	}

	/**
	 * Built from the current id on each read, so it follows later reassignment of the mutable id.
	 */
	val reference: Reference<PendingNotificationsList>
		get() = Reference(id)

	/**
	 * Since item is Reference<out Entity>, an entry may point to any entity type.
	 */
	@Serializable
	data class Entry(
		override var id: String? = null,
		var created: LocalDate,
		var item: Reference<out Entity>,
		var mainProfile: Uri,
		var notificationId: String,
		var operation: EntityOperationValueSet,
		var resourceVersion: Int,
		var isFromReplay: Boolean? = null,
	) : BasicElement
}
