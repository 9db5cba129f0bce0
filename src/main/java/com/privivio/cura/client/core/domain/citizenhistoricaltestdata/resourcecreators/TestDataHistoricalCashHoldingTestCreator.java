/*
 * Builds a cash holding account for a citizen, plus eight entries that move its balance, dated
 * from nine days ago up to two days ago. The account object is shared state.
 * createCashHoldingEntry reads its current amount to choose deposit or payment and to compute the
 * new balance. The loop then writes that balance and the next receipt number back, so entries must
 * be created in order. Each entry is timestamped from its certification when there is one,
 * otherwise from its creation, and the account is appended last.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingAccount;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingEntry;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TransactionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalCashHoldingTestCreator extends TestDataHistoricalItemCreator {

    public List<FhirWrapper> createCashHoldingsAndAccount(Reference<CuraCitizen> citizen, Reference<CuraOrganization> supplier, Reference<CuraPractitioner> performer, CuraRandomGenerator randomGenerator, Reference<CuraOrganization> organization) {

        List<FhirWrapper> wrapperList = new ArrayList<>();


        CuraCashHoldingAccount cashHoldingAccount = createAccount(citizen);



        int startDay = 2;
        // With startDay at 2, the loop makes eight entries. The receipt number i-1 runs from 1 to
        // 8 and the day offset 11-i runs from 9 down to 2. For example, i=2 gives receipt 1 dated
        // nine days back, and i=9 gives receipt 8 dated two days back.
        for(int i=startDay;i<10;i++) {

            //Create entries from oldest to newest, so later steps get later dates
            CuraCashHoldingEntry cashHoldingEntry = createCashHoldingEntry(cashHoldingAccount, i-(startDay-1),10+startDay-1-i,randomGenerator.getRandomPractitioner(),organization);


            //Add client timestamp before cash-holding entry is added to resource list
            Date createDate;
            Reference<CuraPractitioner> certifiedBy;
            // Certified entries are stamped at the certification time by the certifying
            // practitioner. Uncertified ones are stamped at their creation date by a freshly drawn
            // random practitioner.
            if (cashHoldingEntry.getCertifyDate() != null) {
                createDate = cashHoldingEntry.getCertifyDate();
                certifiedBy = cashHoldingEntry.getCertifyBy();
                addClientTimeStampToResource(cashHoldingEntry,createDate,certifiedBy,null,organization);
            } else {
                createDate = cashHoldingEntry.getCreateDate();
                certifiedBy = randomGenerator.getRandomPractitioner();
                addClientTimeStampToResource(cashHoldingEntry,createDate,certifiedBy,null,organization);
            }



            wrapperList.add(cashHoldingEntry);

            //Update CashHoldingAccount with current balance and receiptNumber
            cashHoldingAccount.setAmount(cashHoldingEntry.getBalance());
            // The balance must be copied to the account before the next iteration, because the
            // next entry computes its balance from the account's amount. The counter starts at 0,
            // so after the eighth entry it reads 8, matching the last receipt number.
            cashHoldingAccount.setCurrentReceiptNumber(cashHoldingAccount.getCurrentReceiptNumber().intValue()+1);
        }


        // Added after all entries, so it carries the final balance and receipt counter.
        wrapperList.add(cashHoldingAccount);

        return wrapperList;
    }

    private CuraCashHoldingEntry createCashHoldingEntry(CuraCashHoldingAccount cashHoldingAccount, Integer receiptNumber,int day, Reference<CuraPractitioner> certifiedBy,Reference<CuraOrganization> organization) {

        CuraCashHoldingEntry cashHoldingEntry = new CuraCashHoldingEntry();
        //Account
        cashHoldingEntry.setAccount(cashHoldingAccount.getReference());

        //Amount
        cashHoldingEntry.setAmount(new DecimalDt(TestDataRandomValueGenerator.getInstance().createRandomInteger(100, 1000)));

        //Type

        if (cashHoldingEntry.getAmount().getValueAsNumber().doubleValue() > cashHoldingAccount.getAmount().getValueAsNumber().doubleValue() || TestDataRandomValueGenerator.getChanceWithPercentage(70)) {
            // A payment is possible only when the amount does not exceed the current balance, so
            // the balance never goes below zero. When the amount is larger, a deposit is forced,
            // and deposits also win 70 percent of the other cases. Because the account starts at
            // 0, the first entry is always a deposit. For example, a balance of 300 and an amount
            // of 500 give a deposit and a balance of 800.
            cashHoldingEntry.setType(TransactionType.DEPOSIT);

            double bal = cashHoldingAccount.getAmount().getValueAsNumber().doubleValue() + cashHoldingEntry.getAmount().getValueAsNumber().doubleValue();
            cashHoldingEntry.setBalance(new DecimalDt(bal));
        } else {
            // For a payment, the amount is subtracted; a balance of 800 and an amount of 250 leave
            // 550.
            cashHoldingEntry.setType(TransactionType.PAYMENT);

            double bal= cashHoldingAccount.getAmount().getValueAsNumber().doubleValue() - cashHoldingEntry.getAmount().getValueAsNumber().doubleValue();
            cashHoldingEntry.setBalance(new DecimalDt(bal));
        }

        //receiptNumber
        cashHoldingEntry.setReceiptNumber(receiptNumber);




        //Update the create date of the CashHolding Entry
        Date plannedDate = DateUtil.createAlignedDate(DateUtil.addDays(new Date(), day  * -1));
        // The entry is dated at the aligned date `day` days before now.
        cashHoldingEntry.setCreateDate(plannedDate);


        // About half the entries are certified by the practitioner passed in, three hours after
        // their creation date.
        if (TestDataRandomValueGenerator.getChanceWithPercentage(50)) {
            cashHoldingEntry.setCertifyBy(certifiedBy);
            cashHoldingEntry.setCertifyDate(DateUtil.addHours(cashHoldingEntry.getCreateDate(),3));
        }


        return cashHoldingEntry;
    }



    /**
     * New account with a zero amount and a zero receipt counter; createCashHoldingsAndAccount
     * depends on both starting values.
     */
    private CuraCashHoldingAccount createAccount(Reference<CuraCitizen> citizen) {
        CuraCashHoldingAccount cashHolding = new CuraCashHoldingAccount();
        cashHolding.setCitizen(citizen);
        cashHolding.setAmount(new DecimalDt(0));
        cashHolding.setCurrentReceiptNumber(0);
        return cashHolding;
    }

}
