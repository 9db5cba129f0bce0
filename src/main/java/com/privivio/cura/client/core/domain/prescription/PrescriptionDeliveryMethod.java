/*
 * Delivery options for the prescription cart. Each constant pairs a resource key for its label
 * with the delivery priority value it stands for. Each of the five constants maps to a different
 * priority, so getFromDeliveryPriority can reverse the mapping.
 */
package com.privivio.cura.client.core.domain.prescription;

import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;

public enum PrescriptionDeliveryMethod {
    DELIVER_HOME_SAME_DAY("prescription_cart_delivery_home_same_day", DeliveryPriorityValueSet.SEND_TO_THE_PATIENTS_ADDRESS_ON_THE_SAME_DAY),
    DELIVER_HOME_OTHER_DAY("prescription_cart_delivery_home_other_day", DeliveryPriorityValueSet.SEND_TO_THE_PATIENTS_ADDRESS_BY_POST),
    DELIVERY_OTHER_ADDRESS_SAME_DAY("prescription_cart_delivery_other_address_same_day", DeliveryPriorityValueSet.SEND_TO_ANOTHER_ADDRESS_ON_THE_SAME_DAY),
    DELIVERY_OTHER_ADDRESS_OTHER_DAY("prescription_cart_delivery_other_address_other_day", DeliveryPriorityValueSet.SEND_TO_ANOTHER_ADDRESS_BY_POST),
    PICKUP("prescription_cart_delivery_pickup", DeliveryPriorityValueSet.PICK_UP_AT_PHARMACY);

    private final String key;
    private final DeliveryPriorityValueSet mappedTo;

    PrescriptionDeliveryMethod(String key, DeliveryPriorityValueSet mappedTo) {
        this.key = key;
        this.mappedTo = mappedTo;
    }

    public String getKey() {
        return key;
    }

    public DeliveryPriorityValueSet getMappedTo() {
        return mappedTo;
    }

    /**
     * Scans the five constants in declaration order and returns the first one whose mapped
     * priority is identical. Returns null for a null argument or for a priority that no constant
     * maps to.
     */
    public static PrescriptionDeliveryMethod getFromDeliveryPriority(DeliveryPriorityValueSet dpvs) {
        for (PrescriptionDeliveryMethod pdm : PrescriptionDeliveryMethod.values()) {
            if (pdm.getMappedTo() == dpvs) {
                return pdm;
            }
        }
        return null;
    }
}
