/*
 * Binds the payment configuration list through Simple XML. The root
 * ArrayOfDonationPaymentConfiguration holds DonationPaymentConfiguration entries directly, and
 * each entry becomes one PaymentConfig. Every field of a config is optional, so a missing number
 * stays 0 and a missing flag stays false.
 */
package com.torlavan.diyanet.kurban.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ArrayOfDonationPaymentConfiguration")
public class DonationPricesResponse implements Serializable {
    @Root(name = "DonationPaymentConfiguration")
    public static class PaymentConfig implements Serializable {
        @Element(name = "SubCategoryID", required = false)
        public String subCategoryId;
        @Element(name = "MinAmount", required = false)
        public double minAmount;
        @Element(name = "Amount", required = false)
        public double amount;
        @Element(name = "CurrentTotalAmount", required = false)
        public double currentTotalAmount;
        /**
         * Read from the element PaymentType; like the other numbers, it stays 0 when the element
         * is absent.
         */
        @Element(name = "PaymentType", required = false)
        public int paymetType;
        @Element(name = "IsIncrase", required = false)
        public boolean isIncrease;
        /**
         * This list is not inline, so its items sit inside a DefaultPrices wrapper element; if the
         * wrapper is absent, prices stays null.
         */
        @ElementList(name = "DefaultPrices", required = false)
        public ArrayList<Integer> prices;
    }

    /**
     * Inline, so each DonationPaymentConfiguration sits directly under the root with no wrapper
     * element.
     */
    @ElementList(entry =  "DonationPaymentConfiguration", inline = true)
    public ArrayList<PaymentConfig> paymentConfigList;

}
