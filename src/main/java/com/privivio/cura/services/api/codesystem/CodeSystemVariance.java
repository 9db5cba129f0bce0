/*
 * Lists the two code system variance values, CUSTOMER and PRODUCT.
 */
package com.privivio.cura.services.api.codesystem;

public enum CodeSystemVariance {
    CUSTOMER, PRODUCT
}
