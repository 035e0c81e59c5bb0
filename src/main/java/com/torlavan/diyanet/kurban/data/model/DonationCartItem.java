/*
 * Binds one CartItem XML element to public fields through Simple XML. Every element is marked
 * optional, so a missing one leaves a string field null, count at 0 and amount at 0.0 rather than
 * failing the parse.
 */
package com.torlavan.diyanet.kurban.data.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CartItem")
public class DonationCartItem {
    @Element(name = "ID", required = false)
    public String id;

    @Element(name = "DonationName", required = false)
    public String donationName;

    /**
     * Count is parsed as an int, so a non-numeric value in the element fails the parse even though
     * the element itself is optional.
     */
    @Element(name = "Count", required = false)
    public int count;

    /**
     * Amount is held as a double, so a value such as 150.5 is kept as is.
     */
    @Element(name = "Amount", required = false)
    public double amount;

    @Element(name = "CategoryName", required = false)
    public String categoryName;

    @Element(name = "CategoryID", required = false)
    public String categoryId;

    @Element(name = "SubCategoryID", required = false)
    public String subCategoryID;

    @Element(name = "SubCategoryName", required = false)
    public String subCategoryName;

    @Element(name = "SubCategoryImageURL", required = false)
    public String subCategoryImageURL;

    /**
     * The donor fields are plain strings taken as given; Simple XML applies no format checks to
     * them.
     */
    @Element(name = "DonorID", required = false)
    public String donorID;

    @Element(name = "DonorName", required = false)
    public String donorName;

    @Element(name = "DonorSurname", required = false)
    public String donorSurname;

    @Element(name = "DonorPhone", required = false)
    public String donorPhone;

    @Element(name = "DonorEmail", required = false)
    public String donorEmail;

    @Element(name = "DonorTC", required = false)
    public String donorTC;

    @Element(name = "OrderNumber", required = false)
    public String orderNumber;
}
