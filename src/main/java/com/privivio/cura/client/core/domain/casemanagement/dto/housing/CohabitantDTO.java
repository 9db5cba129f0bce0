/*
 * Represents a cohabitant by identifier value, identifier system and name, plus the matched
 * citizen's id and deceased status. mapDTO turns it back into a CuraCohabitant that carries only
 * the identifier and name.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCohabitant;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

public class CohabitantDTO extends DTO
{
    public String cpr;

    public String cprSystem;

    public String name;
    public boolean isDeceased;

    /**
     * Private no-argument constructor marked for Jackson, so instances can be built when
     * deserialising.
     */
    @JsonCreator
    private CohabitantDTO()
    {
    }

    /**
     * Identifier and name come from the cohabitant record, while the id and deceased flag come
     * from the separately found citizen. Both arguments are dereferenced, so neither may be null.
     */
    public CohabitantDTO(CuraCohabitant curaCohabitant, CuraCitizen masterCitizen)
    {
        this.cpr = curaCohabitant.getIdentifier().getValue();
        this.cprSystem = curaCohabitant.getIdentifier().getSystem();
        this.name = curaCohabitant.getName();
        this.citizenId = new FHIRId(masterCitizen.getId());
        this.isDeceased = CitizenHelper.isDeceased(masterCitizen);
    }

    /**
     * Only cpr, cprSystem and name are used; citizenId and isDeceased are dropped. The cpr goes
     * through CprUtil.getNormalisedCpr before it is stored in the identifier.
     */
    public static CuraCohabitant mapDTO(CohabitantDTO cohabitant)
    {
        CuraCohabitant curaCohabitant = new CuraCohabitant();
        curaCohabitant.setIdentifier(new Identifier(
                cohabitant.cprSystem,
                CprUtil.getNormalisedCpr(cohabitant.cpr)
        ));
        curaCohabitant.setName(cohabitant.name);
        return curaCohabitant;
    }
}
