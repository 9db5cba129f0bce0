/*
 * Related person's name, phone number and primary flag, held in public fields.
 */
package com.privivio.cura.services.api.aiddepot;

public class RelatedPersonDTO
{
    public String givenName;
    public String familyName;
    public String phoneNumber;
    public boolean isPrimary;
}
