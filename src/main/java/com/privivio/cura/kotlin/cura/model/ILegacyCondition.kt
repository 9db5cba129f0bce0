package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition

/**
 * Common shape of legacy condition entities: a citizen reference, a code and an unfinished marker,
 * together with the search parameters that go with them.
 */
public interface ILegacyCondition: CuraEntity
{
    /**
     * A reference to the entity the condition is about.
     */
    public var patient: Reference<CuraCitizen>
    
    
    // Coded value of the condition, searchable through SP_CODE.
    public var code: CodeableConcept
    
    
    
    // Unfinished marker. Its practitioner is what SP_UNFINISHED searches on.
    public var unfinished: Unfinished?
    
    
    // Search parameter names given here must match the names the server accepts for these fields.
    public companion object
    {
        /**
         * Reference search parameter for patient
         */
        public val SP_PATIENT: ReferenceCondition = ReferenceCondition("patient")
        
        /**
         * Token search parameter for code
         */
        public val SP_CODE: TokenCondition = TokenCondition("code")
        
        /**
         * Reference search parameter for unfinished
         */
        public val SP_UNFINISHED: ReferenceCondition = ReferenceCondition("unfinished.practitioner")
    }
}
