/*
 * Defines the id and optional metadata that every entity carries, plus derived timestamps that
 * prefer the client-side create or update time and fall back to the server-side one.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraTimestamp

public interface Entity {
    public var id: Id
    public var meta: MetaInformation?

    public val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() {
            // Null when meta is null, when its timestamps are null, or when both candidate times
            // are null.
            return meta?.timestamps?.clientCreated ?: meta?.timestamps?.serverCreated
        }

    public val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() {
            return meta?.timestamps?.clientUpdated ?: meta?.timestamps?.serverUpdated
        }
}
