/*
 * Two booleans for the organisational setup of letter addressing for Doc2Mail: one says whether it
 * is enabled, the other whether it is applied to users. Both start false, and no setter changes
 * the other flag.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class LetterAddressingFeatureConfiguration extends FeatureConfigurationItem {

    private boolean isOrganisationalSetupOfLetterAddressingForDoc2MailEnabled;
    /**
     * Stored apart from the enabled flag, so this can be true while the enabled flag is false.
     */
    private boolean isOrganisationalSetupOfLetterAddressingForDoc2MailAppliedToUsers;

    public boolean isOrganisationalSetupOfLetterAddressingForDoc2MailEnabled() {
        return isOrganisationalSetupOfLetterAddressingForDoc2MailEnabled;
    }

    public void setOrganisationalSetupOfLetterAddressingForDoc2MailEnabled(
            boolean organisationalSetupOfLetterAddressingForDoc2MailEnabled) {
        isOrganisationalSetupOfLetterAddressingForDoc2MailEnabled =
                organisationalSetupOfLetterAddressingForDoc2MailEnabled;
    }

    public boolean isOrganisationalSetupOfLetterAddressingForDoc2MailAppliedToUsers() {
        return isOrganisationalSetupOfLetterAddressingForDoc2MailAppliedToUsers;
    }

    public void setOrganisationalSetupOfLetterAddressingForDoc2MailAppliedToUsers(
            boolean organisationalSetupOfLetterAddressingForDoc2MailAppliedToUsers) {
        isOrganisationalSetupOfLetterAddressingForDoc2MailAppliedToUsers =
                organisationalSetupOfLetterAddressingForDoc2MailAppliedToUsers;
    }
}
