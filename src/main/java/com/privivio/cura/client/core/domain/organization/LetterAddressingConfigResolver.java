/*
 * Resolves the letter addressing configuration for an organization through the hierarchical
 * resolver. It takes the first configuration found on the organization or its ancestors that is
 * neither null nor an empty DtWrapper.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.LetterAddressingConfig;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;

import javax.inject.Inject;

public class LetterAddressingConfigResolver extends OrganizationallyHierarchicalConfigResolver<LetterAddressingConfig> {
    @Inject
    public LetterAddressingConfigResolver() {
    }

    @Override
    protected LetterAddressingConfig getDefaults() {
        LetterAddressingConfig config = new LetterAddressingConfig();
        // By default no answer to letters is expected, and the sender and response address stay
        // unset.
        config.setResponseType(CommunicationRequestResponseTypeValueSet.NO_ANSWER);
        return config;
    }

    @Override
    protected LetterAddressingConfig getConfigDirectlyOnOrganization(CuraOrganization currentOrganization) {
        return currentOrganization.getLetterAddressingConfig();
    }
}
