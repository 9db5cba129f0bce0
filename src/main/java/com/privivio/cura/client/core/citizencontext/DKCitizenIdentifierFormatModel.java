/*
 * Handles CPR and RPN identifiers by delegating checks to CprValidation and normalising and
 * formatting to CprUtil, with null guards in front of the delegated calls.
 */
package com.privivio.cura.client.core.citizencontext;

import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.services.api.util.CprValidation;

import javax.inject.Inject;

public class DKCitizenIdentifierFormatModel implements CitizenIdentifierFormatModel {


    @Inject
    public DKCitizenIdentifierFormatModel() {
        // Empty because this is only used for dependency injection purposes
    }

    @Override
    public boolean isIdentifierValid(String identifierString) {
        if (identifierString == null) {
            return false;
        }
        // An identifier is valid if it passes either the CPR or the RPN check; null is rejected
        // before either check runs.
        return CprValidation.isCprFormatValid(identifierString) || CprValidation.isRpnFormatValid(identifierString);
    }

    @Override
    public boolean isCprFormatValid(String identifierString) {
        if (identifierString == null) {
            return false;
        }
        return CprValidation.isCprFormatValid(identifierString);
    }

    @Override
    public boolean isRpnFormatValid(String identifierString) {
        if (identifierString == null) {
            return false;
        }
        return CprValidation.isRpnFormatValid(identifierString);
    }

    @Override
    public String cleanIdentiferSeparators(String identifier) {
        // Null becomes an empty string instead of being passed to CprUtil.getNormalisedCpr.
        if(identifier != null) { return CprUtil.getNormalisedCpr(identifier);} else { return "";}
    }

    @Override
    public String formatIdentifier(String value) {
        //Format CPR/RPN
        return CprUtil.format(value);
    }
}
