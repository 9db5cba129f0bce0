package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "vum-follow-up-meeting-type".
 */
public class VumFollowUpMeetingType extends ValueSetDeclaration {

    public VumFollowUpMeetingType() {
        // getURL appends this id unchanged to the shared prefix.
        super("vum-follow-up-meeting-type");
    }
}
