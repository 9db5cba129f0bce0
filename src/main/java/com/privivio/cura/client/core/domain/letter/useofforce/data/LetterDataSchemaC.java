/*
 * Holds the field values of a shorter letter form as plain strings, built the same way. A static
 * factory returns a builder, each setter writes its argument straight into one instance created
 * with the builder, and build returns that instance. Nothing is validated, unset fields stay null,
 * and setter calls made after build still change the returned object.
 */
package com.privivio.cura.client.core.domain.letter.useofforce.data;

import com.privivio.cura.services.shared.letter.data.LetterData;

public class LetterDataSchemaC implements LetterData {

    private String municipality;
    private String information;
    private String dateOfDelivery;
    private String custodyAndDelivery;
    private String comment;
    private String date;
    private String name;
    /**
     * comments is a separate field from comment above; setComment and setComments each fill only
     * their own field, so the two never mirror each other.
     */
    private String comments;
    private String nameAndPosition;
    /**
     * The three processedBy fields are independent strings; setting the name does not fill in the
     * date or the municipality.
     */
    private String processedByMunicipality;
    private String processedByDate;
    private String processedByName;

    private LetterDataSchemaC () {
    }

    public static LetterDataSchemaCBuilder builder () {
        return new LetterDataSchemaCBuilder();
    }

    public static class LetterDataSchemaCBuilder {
        /**
         * A single instance shared by every setter and by build, and never replaced for the life
         * of the builder.
         */
        private LetterDataSchemaC letterDataSchemaC = new LetterDataSchemaC();

        private LetterDataSchemaCBuilder () {
        }

        public LetterDataSchemaCBuilder setMunicipality (String municipality) {
            letterDataSchemaC.municipality = municipality;
            return this;
        }

        public LetterDataSchemaCBuilder setInformation (String information) {
            letterDataSchemaC.information = information;
            return this;
        }

        public LetterDataSchemaCBuilder setDateOfDelivery (String dateOfDelivery) {
            letterDataSchemaC.dateOfDelivery = dateOfDelivery;
            return this;
        }

        public LetterDataSchemaCBuilder setCustodyAndDelivery (String custodyAndDelivery) {
            letterDataSchemaC.custodyAndDelivery = custodyAndDelivery;
            return this;
        }

        public LetterDataSchemaCBuilder setComment (String comment) {
            letterDataSchemaC.comment = comment;
            return this;
        }

        public LetterDataSchemaCBuilder setDate (String date) {
            letterDataSchemaC.date = date;
            return this;
        }

        public LetterDataSchemaCBuilder setName (String name) {
            letterDataSchemaC.name = name;
            return this;
        }

        public LetterDataSchemaCBuilder setComments(String comments) {
            letterDataSchemaC.comments = comments;
            return this;
        }

        public LetterDataSchemaCBuilder setNameAndPosition (String nameAndPosition) {
            letterDataSchemaC.nameAndPosition = nameAndPosition;
            return this;
        }

        public LetterDataSchemaCBuilder setProcessedByMunicipality (String processedByMunicipality) {
            letterDataSchemaC.processedByMunicipality = processedByMunicipality;
            return this;
        }

        public LetterDataSchemaCBuilder setProcessedByDate (String processedByDate) {
            letterDataSchemaC.processedByDate = processedByDate;
            return this;
        }

        public LetterDataSchemaCBuilder setProcessedByName (String processedByName) {
            letterDataSchemaC.processedByName = processedByName;
            return this;
        }

        /**
         * Returns the same object on every call rather than a copy, so one builder yields only one
         * letter data object.
         */
        public LetterDataSchemaC build () {
            return letterDataSchemaC;
        }
    }
}
