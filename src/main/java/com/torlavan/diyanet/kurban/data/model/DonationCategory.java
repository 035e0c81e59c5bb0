/*
 * Binds one DonationCategory XML element to fields through Simple XML, along with its
 * SubCategories wrapper and the DonationSubCategory entries inside it. Every annotated element
 * except Address is required, so if any is missing the whole parse fails.
 */
package com.torlavan.diyanet.kurban.data.model;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DonationCategory")
public class DonationCategory {
    @Element(name = "ID")
    public String id;
    /**
     * Code and the subcategory's Code are Integer objects, while the subcategory's OrderNumber is
     * a plain int.
     */
    @Element(name = "Code")
    public Integer code;
    @Element(name = "Name")
    public String title;
    @Element(name = "OrderNumber")
    public String orderNumber;
    @Element(name = "ColumnNumber")
    public String columnNumber;
    /**
     * This required element holds the wrapper object, which in turn holds the list of
     * subcategories.
     */
    @Element(name = "SubCategories")
    public SubCategoryContainer subCategoriesContainer;

    @Root(name = "SubCategories")
    public static class SubCategoryContainer{

        @Root(name = "DonationSubCategory")
        public static class SubCategory {
            @Element(name = "ProjectID")
            public String projectID;
            @Element(name = "ImageURL")
            public String imageURL;
            @Element(name = "ID")
            public String id;
            @Element(name = "Code")
            public Integer code;
            @Element(name = "Name")
            public String title;
            @Element(name = "OrderNumber")
            public int orderNumber;
            @Element(name = "Address", required = false)
            public String address;
            @Element(name = "IsDefault")
            public boolean isDefault;
            /**
             * These two fields have no annotation, so the parser never fills them; they stay null
             * and false unless set after parsing.
             */
            public String parentCategoryId;
            public boolean isSelected;
        }

        /**
         * Because the list is inline, each DonationSubCategory sits directly inside SubCategories,
         * with no extra list element around it.
         */
        @ElementList(entry = "DonationSubCategory", inline = true)
        public ArrayList<SubCategory> subCategories;
    }

}
