package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraTimestamp

public interface Entity {
    public var id: Id?
    public var meta: MetaInformation?

    public fun getClientCreateOrServerCreateTimestamp(): CuraTimestamp? {
        // A client-side timestamp takes precedence; the server timestamp is used only when the
        // client one is null.
        return meta?.timestamps?.clientCreated ?: meta?.timestamps?.serverCreated
    }

    public fun getClientUpdateOrServerUpdatedTimestamp(): CuraTimestamp? {
        // The same precedence applies: clientUpdated first, then serverUpdated.
        return meta?.timestamps?.clientUpdated ?: meta?.timestamps?.serverUpdated
    }
}
