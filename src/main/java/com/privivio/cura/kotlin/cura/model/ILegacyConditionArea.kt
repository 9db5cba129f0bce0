/*
 * Declares the patient and unfinished properties of condition-area entities, plus search
 * parameters over them; SP_UNFINISHED filters by the practitioner inside unfinished.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition

public interface ILegacyConditionArea: CuraEntity
{
    // Non-nullable, so every implementing entity must hold a citizen reference.
    public var patient: Reference<CuraCitizen>
    
    
    // Nullable; an entity may carry no unfinished state.
    public var unfinished: Unfinished?
    
    
    public companion object
    {
        /**
         * Reference search parameter for patient
         */
        public val SP_PATIENT: ReferenceCondition = ReferenceCondition("patient")
        
        /**
         * Reference search parameter for unfinished
         */
        public val SP_UNFINISHED: ReferenceCondition = ReferenceCondition("unfinished.practitioner")
    }
}
