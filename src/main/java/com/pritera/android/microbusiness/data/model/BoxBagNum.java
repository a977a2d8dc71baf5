/*
 * Quantity of a Product split into box and bag counts, with value equality over all three fields
 * and a unit-labelled string form.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class BoxBagNum implements Serializable {

    public int boxSize;
    public int bagSize;
    public Product product;


    @Override
    public boolean equals(Object o) {
        // product must be non-null here and in hashCode, because both call methods on it directly.
        // The result also depends on Product's own equals and hashCode.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoxBagNum boxBagNum = (BoxBagNum) o;

        if (boxSize != boxBagNum.boxSize) return false;
        if (bagSize != boxBagNum.bagSize) return false;
        return product.equals(boxBagNum.product);
    }

    @Override
    public int hashCode() {
        int result = product.hashCode();
        result = 31 * result + boxSize;
        result = 31 * result + bagSize;
        return result;
    }


    /**
     * A zero part is left out. Box 0 and bag 3 give "3盒", box 2 and bag 0 give "2箱", 2 and 3 give
     * "2箱3盒", and both zero give "0盒".
     */
    @Override
    public String toString() {

        String ret = "";
        if (boxSize == 0) {
            ret = bagSize + "盒";
        } else if (bagSize == 0) {
            ret = boxSize + "箱";
        } else {
            ret = boxSize + "箱" + bagSize + "盒";
        }
        return ret;
    }
}
