/*
 * Holds the pill counts for one date, keyed by string, where each PillCountDetails tallies whole,
 * half and quarter pieces. The @JsonCreator constructor lets Jackson build a day from its date and
 * map, and the nested class adds up counts through its two add overloads.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class DispensationPillCountDayModel implements Serializable {
    private final Map<String,PillCountDetails> pillCountMap;
    private final Date date;

    @JsonCreator
    public DispensationPillCountDayModel(Date date, Map<String,PillCountDetails> pillCountMap){
        this.pillCountMap = pillCountMap;
        this.date = date;
    }


    public Map<String,PillCountDetails> getPillCountMap() {
        return pillCountMap;
    }

    public Date getDate() {
        return date;
    }


    @Override
    public String toString() {
        return "DispensationPillCountDayModel{" +
                "date=" + date +
                ", pillCountMap=" + pillCountMap +
                '}';
    }

    /**
     * Fields are public and mutable so that counts can be added up in place; a new instance starts
     * at zero in all three.
     */
    public static class PillCountDetails implements Serializable{
        public int whole;
        public int half;
        public int quarter;
        
        public PillCountDetails(){
            this.whole = 0;
            this.half = 0;
            this.quarter = 0;
        }
        
        public void add(int whole, int half, int quarter){
            this.whole+=whole;
            this.half+=half;
            this.quarter+=quarter;
        }
        
        /**
         * Merges another tally field by field; for example, {2,1,0} plus {1,0,3} gives {3,1,3}.
         */
        public void add(PillCountDetails pillCountDetails){
            whole+=pillCountDetails.whole;
            half+=pillCountDetails.half;
            quarter+=pillCountDetails.quarter;
        }

        /**
         * Counts pieces, not pill equivalents: {3,1,3} gives 7, because a half or a quarter counts
         * as one piece, the same as a whole.
         */
        public int getTotalCount(){
            return whole + half + quarter;
        }

        @Override
        public String toString() {
            return "PillCountDetails{" +
                    "whole=" + whole +
                    ", half=" + half +
                    ", quarter=" + quarter +
                    '}';
        }
    }
}
