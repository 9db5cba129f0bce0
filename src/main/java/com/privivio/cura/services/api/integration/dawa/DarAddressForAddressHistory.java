/*
 * Holds one address as six strings that are set once by the constructor and read back through
 * getters. There are no setters, so a built instance never changes through this class. Codes are
 * kept as strings exactly as passed.
 */
package com.privivio.cura.services.api.integration.dawa;

public class DarAddressForAddressHistory {

    private String vejnavn;
    private String husnr;
    private String postnr;
    private String postnrnavn;
    private String kommunekode;
    private String vejkode;


    /**
     * Leaves every field null, and no method of this class can fill them in afterwards.
     */
    public DarAddressForAddressHistory() {
    }

    public DarAddressForAddressHistory(String vejnavn, String husnr,
                                       String postnr, String postnrnavn, String kommunekode, String vejkode) {
        this.vejnavn = vejnavn;
        this.husnr = husnr;
        this.postnr = postnr;
        this.postnrnavn = postnrnavn;
        this.kommunekode = kommunekode;
        this.vejkode = vejkode;
    }


    public String getVejnavn() {
        return vejnavn;
    }

    public String getHusnr() {
        return husnr;
    }

    public String getPostnr() {
        return postnr;
    }

    public String getPostnrnavn() {
        return postnrnavn;
    }

    public String getKommunekode() {
        return kommunekode;
    }

    public String getVejkode() {
        return vejkode;
    }
}
