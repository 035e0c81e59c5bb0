/*
 * Root of the category list: each DonationCategory element directly under ArrayOfDonationCategory
 * becomes one entry, in document order.
 */
package com.torlavan.diyanet.kurban.data.model;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ArrayOfDonationCategory")
public class DonationCategoryResponse {
    @ElementList(entry = "DonationCategory", inline = true)
    public ArrayList<DonationCategory> donationCategories;
}
