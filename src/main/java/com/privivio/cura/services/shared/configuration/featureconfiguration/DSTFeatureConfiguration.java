/*
 * Holds DST reporting settings: two switches, three live-at dates and four groups of contact
 * persons. The dates stay raw strings and nothing here parses them, so their format is defined
 * only by the code that reads them. Each DomainContactPersons holds three ContactPerson roles, and
 * each ContactPerson is a name and email pair. Every reference field starts null, so each step of
 * a chain such as getDstContactPersons().getTechnicallyResponsible().getEmail() may be null.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;

    public class DSTFeatureConfiguration extends FeatureConfigurationItem {

        /**
         * Both reporting switches start false and are independent; neither setter touches the
         * other or any date.
         */
        private boolean isAutomatedReportingToDSTEnabled;

        private boolean isHousingReportingToDSTEnabled;

        public String getLiveAtDate() {
            return liveAtDate;
        }

        public void setLiveAtDate(String liveAtDate) {
            this.liveAtDate = liveAtDate;
        }

        /**
         * Stored as text without a format check, unlike the date switches of the social assessment
         * and clinical impression classes, which parse theirs.
         */
        private String liveAtDate;

        private String socialLiveAtDate;

        public String getSocialLiveAtDate() {
            return socialLiveAtDate;
        }

        public void setSocialLiveAtDate(String socialLiveAtDate) {
            this.socialLiveAtDate = socialLiveAtDate;
        }

        public String getElderLawLiveAtDate() {
            return elderLawLiveAtDate;
        }

        public void setElderLawLiveAtDate(String elderLawLiveAtDate) {
            this.elderLawLiveAtDate = elderLawLiveAtDate;
        }

        private String elderLawLiveAtDate;

        public DomainContactPersons getDstContactPersons() {
            return dstContactPersons;
        }

        public void setDstContactPersons(DomainContactPersons dstContactPersons) {
            this.dstContactPersons = dstContactPersons;
        }

        /**
         * The four contact groups are separate fields that are null until set; a getter never
         * falls back to another group.
         */
        private DomainContactPersons dstContactPersons;


        public DomainContactPersons getDstSocialContactPersons() {
            return dstSocialContactPersons;
        }

        public void setDstSocialContactPersons(DomainContactPersons dstSocialContactPersons) {
            this.dstSocialContactPersons = dstSocialContactPersons;
        }

        private DomainContactPersons dstSocialContactPersons;

        public DomainContactPersons getDstBuContactPersons() {
            return dstBuContactPersons;
        }

        public void setDstBuContactPersons(DomainContactPersons dstBuContactPersons) {
            this.dstBuContactPersons = dstBuContactPersons;
        }

        public DomainContactPersons getDstElderLawContactPersons() {
            return dstElderLawContactPersons;
        }

        public void setDstElderLawContactPersons(DomainContactPersons dstElderLawContactPersons) {
            this.dstElderLawContactPersons = dstElderLawContactPersons;
        }

        private DomainContactPersons dstBuContactPersons;

        private DomainContactPersons dstElderLawContactPersons;

        /**
         * A name and email pair; neither value is checked, and either may be null.
         */
        public static class ContactPerson implements Serializable {
            public String getName() {
                return name;
            }

            /**
             * Leaves name and email null; the two-argument constructor sets both at once.
             */
            public ContactPerson() {}

            public ContactPerson(String name, String email) {
                this.name = name;
                this.email = email;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            private String name;
            private String email;
        }

        /**
         * Three role slots that are null until set. Setters keep the given reference, so one
         * ContactPerson can sit in several slots and a change to it shows in all of them.
         */
        public static class DomainContactPersons implements Serializable {
            public ContactPerson getTechnicallyResponsible() {
                return technicallyResponsible;
            }

            public void setTechnicallyResponsible(ContactPerson technicallyResponsible) {
                this.technicallyResponsible = technicallyResponsible;
            }

            public ContactPerson getProfessionallyResponsible() {
                return professionallyResponsible;
            }

            public void setProfessionallyResponsible(ContactPerson professionallyResponsible) {
                this.professionallyResponsible = professionallyResponsible;
            }

            public ContactPerson getReceiptRecipient() {
                return receiptRecipient;
            }

            public void setReceiptRecipient(ContactPerson receiptRecipient) {
                this.receiptRecipient = receiptRecipient;
            }

            private ContactPerson technicallyResponsible;
            private ContactPerson professionallyResponsible;
            private ContactPerson receiptRecipient;
        }


        public boolean isAutomatedReportingToDSTEnabled() {
            return isAutomatedReportingToDSTEnabled;
        }

        public void setAutomatedReportingToDSTEnabled(boolean automatedReportingToDSTEnabled) {
            isAutomatedReportingToDSTEnabled = automatedReportingToDSTEnabled;
        }


        public boolean isHousingReportingToDSTEnabled() {
            return isHousingReportingToDSTEnabled;
        }

        public void setHousingReportingToDSTEnabled(boolean housingReportingToDSTEnabled) {
            isHousingReportingToDSTEnabled = housingReportingToDSTEnabled;
        }

}
