/*
 * Holds one shared constant, the system string used to tag order references.
 */
package com.privivio.cura.services.api.integration.depot;

public interface DepotConstants {

    public static final String ORDER_REF_SYSTEM = "urn:purchase-request-order-ref";
}
