/*
 * Lets an aid DTO that may have an entity record whether its supply lifespan has ended, either as
 * a flag or from an expiration date.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import java.util.Date;

public interface AidWithLifespanExpiration {

    boolean hasAidEntityId();

    void setIsLifespanExpired(boolean isLifespanExpired);

    default void setIsLifespanExpired(Date supplyExpirationDate) {
        // A null date counts as not expired; the check is strictly before the current time, so a
        // date equal to now is not yet expired.
        boolean isLifespanExpired = supplyExpirationDate != null && supplyExpirationDate.before(new Date());
        setIsLifespanExpired(isLifespanExpired);
    }
}
