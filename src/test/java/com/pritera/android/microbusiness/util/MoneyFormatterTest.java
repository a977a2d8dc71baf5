/*
 * Checks MoneyFormatter's static helpers with fixed inputs. The cart helpers get lines built in
 * memory.
 */
package com.pritera.android.microbusiness.util;

import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The money rules the cart, orders and wallet screens show: two decimals, trailing zeros dropped,
 * exact sums of checked cart lines, badge counts and percent input.
 */
public class MoneyFormatterTest {

    /**
     * Sets price, amount and checked through the realmSet$ accessors. The line is never added to a
     * Realm.
     */
    private static ShopCartProduct line(double price, int amount, boolean checked) {
        ShopCartProduct product = new ShopCartProduct();
        product.realmSet$price(price);
        product.realmSet$amount(amount);
        product.realmSet$checked(checked);
        return product;
    }

    @Test
    public void amountsShowTwoDecimalsWithoutTrailingZeros() {
        assertEquals("12.5", MoneyFormatter.formatMoney(12.5));
        assertEquals("3", MoneyFormatter.formatMoney(3.0));
        // 0.005001 rounds up to 0.01 at two decimals.
        assertEquals("0.01", MoneyFormatter.formatMoney(0.005001));
        assertEquals("100", MoneyFormatter.formatMoneyString("100.00"));
        // An empty string formats as "0".
        assertEquals("0", MoneyFormatter.formatMoneyString(""));
        // Points are hundredths: 1234 gives 12.34.
        assertEquals("12.34", MoneyFormatter.formatPointsAsMoney(1234));
    }

    @Test
    public void cartTotalsAddOnlyCheckedLinesExactly() {
        // Added as plain doubles, 0.1 + 0.2 is 0.30000000000000004, so "0.3" shows the sum is
        // exact. The unchecked 99 × 2 is left out.
        assertEquals("0.3", MoneyFormatter.formatCheckedCartTotal(Arrays.asList(
                line(0.1, 1, true), line(0.2, 1, true), line(99, 2, false))));
        // Counts pieces, not lines: 2 + 1 = 3, and the unchecked 5 is left out.
        assertEquals("3", MoneyFormatter.countCheckedItems(Arrays.asList(
                line(1, 2, true), line(1, 1, true), line(1, 5, false))));
    }

    @Test
    public void badgesAndPercentInput() {
        assertEquals("99", MoneyFormatter.formatBadgeCount(99));
        // Counts above 99 show as "99+".
        assertEquals("99+", MoneyFormatter.formatBadgeCount(100));
        assertEquals(12.5f, MoneyFormatter.parsePercent("12.5%"), 0f);
        // Text that does not parse gives 0.
        assertEquals(0f, MoneyFormatter.parsePercent("abc"), 0f);
    }
}
