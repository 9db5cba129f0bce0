/*
 * A marker type for effectuation drug data; it only requires the data to be serializable.
 */
package com.privivio.cura.client.component.medication.effectuation;

import java.io.Serializable;

public interface CreateFMKEffectuationDrugDTO extends Serializable {

}
