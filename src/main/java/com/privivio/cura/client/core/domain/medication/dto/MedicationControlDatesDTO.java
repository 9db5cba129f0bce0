/*
 * Three display strings for an order's control dates: performed, planned and a warning.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import java.io.Serializable;

public class MedicationControlDatesDTO implements Serializable
{

    public String performedDateDetails;
    public String plannedDateDetails;
    public String warningMessage;

}
