/*
 * A plain mutable record of one year's figures: three counts held as int and one value held as
 * double, each with a getter and setter. Unlike most neighbouring classes, it does not implement
 * Serializable.
 */
package com.privivio.cura.services.api.configuration.integrations.dst;

public class DstL3HousingElement
{
    /**
     * Defaults to 0 and is never range-checked, so any int is accepted as the year.
     */
    private int year;
    private int boligValgKommunen;
    private int visiteretTilBoligVenteliste;
    /**
     * The only field kept as double, so fractional values survive; it defaults to 0.0.
     */
    private double boligVentelisteVentetid;

    public int getYear()
    {
        return year;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    public int getBoligValgKommunen()
    {
        return boligValgKommunen;
    }

    public void setBoligValgKommunen(int boligValgKommunen)
    {
        this.boligValgKommunen = boligValgKommunen;
    }

    public int getVisiteretTilBoligVenteliste()
    {
        return visiteretTilBoligVenteliste;
    }

    public void setVisiteretTilBoligVenteliste(int visiteretTilBoligVenteliste)
    {
        this.visiteretTilBoligVenteliste = visiteretTilBoligVenteliste;
    }

    public double getBoligVentelisteVentetid()
    {
        return boligVentelisteVentetid;
    }

    public void setBoligVentelisteVentetid(double boligVentelisteVentetid)
    {
        this.boligVentelisteVentetid = boligVentelisteVentetid;
    }
}
