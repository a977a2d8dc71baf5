/*
 * Static helpers that total the prices of orders, cart rows and cloud-warehouse products with
 * BigDecimal and turn the result into display text. Also holds small text helpers for badges, the
 * clipboard, validation and percent parsing. Most money paths end in formatMoney or
 * formatDecimalMoney, which round to two decimals with DecimalFormat and then pass through
 * trimTrailingZeros, so 0 shows as "0" and 2.50 as "2.5". The totals are converted back to double
 * before formatting, so the two-decimal rounding happens only at the end.
 */
package com.pritera.android.microbusiness.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.Profix2;
import com.pritera.android.microbusiness.data.model.RetailOrder;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyFormatter {
    public static String formatNeedPayTotal(ArrayList<Order> orderList) {
        // A null list throws; an empty list gives "0".
        BigDecimal total = new BigDecimal("0");
        for (Order order : orderList) {
            total = total.add(new BigDecimal(order.needPayMoney));
        }
        return formatMoney(total.doubleValue());
    }

    /**
     * 购物车总价
     */
    public static String formatCartTotal(List<ShopCartProduct> list) {
        // new BigDecimal(double) keeps the exact binary value of each price, so the sum can carry
        // tiny fractions that formatMoney's two-decimal rounding then hides.
        BigDecimal total = new BigDecimal(0.0);
        for (int i = 0; i < list.size(); i++) {
            ShopCartProduct product = list.get(i);
            total = total.add(new BigDecimal(product.realmGet$price().doubleValue()).multiply(new BigDecimal(product.realmGet$amount().intValue())));
        }
        return formatMoney(total.doubleValue());
    }

    /**
     * 格式化精确到两位有效数字的钱
     */
    public static String formatMoney(double money) {
        DecimalFormat decimalFormatter;
        if (money <= 0) {
            decimalFormatter = new DecimalFormat("0.00");
        } else {
            decimalFormatter = new DecimalFormat("0.00");
        }
        // DecimalFormat rounds half-even to two places, so 3.456 gives "3.46", and 0 gives "0.00",
        // which trimTrailingZeros turns into "0".
        String moneyText = decimalFormatter.format(money);
        return trimTrailingZeros(moneyText);
    }

    public static String nullToEmpty(String s) {
        // The cast selects the Object overload; without it this call would resolve to itself and
        // recurse forever.
        return nullToEmpty((Object) s);
    }

    public static String nullToEmpty(Object item) {
        return item == null ? "" : item.toString();
    }

    public static String formatBadgeCount(int count) {
        // Counts above 99 collapse, so 100 gives "99+"; zero and negative counts are printed as
        // they are.
        if (count <= 99) {
            return count + "";
        } else {
            return "99+";
        }
    }

    public static BigDecimal toTotalMoneyDecimal(Order order) {
        if (order != null) {
            return new BigDecimal(order.totalMoney);
        } else {
            return new BigDecimal(0);
        }
    }

    public static void copyToClipboard(Context context, String title, String content) {
        // Puts content on the clipboard as plain text labelled "simple text", then confirms with a
        // toast that names the title.
        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("simple text", content);
        myClipboard.setPrimaryClip(myClip);
        ToastUtils.showToast(context, "已复制" + title + "到剪贴板");
    }

    public static double sumCartTotal(List<ShopCartProduct> list) {
        BigDecimal total = new BigDecimal(0.0);
        for (int i = 0; i < list.size(); i++) {
            ShopCartProduct product = list.get(i);
            total = total.add(new BigDecimal(product.realmGet$price().doubleValue()).multiply(new BigDecimal(product.realmGet$amount().intValue())));
        }
        return total.doubleValue();
    }

    /**
     * 将价格格式为最小的位数
     */
    public static String formatDecimalMoney(double price) {


        if (TextUtils.isEmpty("" + price))
            return "0";
        String content;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        BigDecimal bigDecimal = new BigDecimal(price);
        price = bigDecimal.doubleValue();
        // For example, 19.9 formats to "19.90" and is trimmed to "19.9", and 20.0 gives "20".
        content = decimalFormat.format(price);
        return trimTrailingZeros(content);
    }

    public static String formatCartProductPrice(ShopCartProduct product) {
        if (product == null) {
            return "";
        }
        return formatDecimalMoney(product.realmGet$price().doubleValue());
    }

    public static String formatCartProductSubtotal(ShopCartProduct product) {
        // Unlike formatCartProductPrice there is no null check here, so a null product throws.
        BigDecimal bigDecimal = new BigDecimal(product.realmGet$amount().intValue());
        BigDecimal priceMoney = bigDecimal.multiply(new BigDecimal(product.realmGet$price().doubleValue()));
        return formatMoney(priceMoney.doubleValue());
    }

    public static String formatProductPrice(Product product) {
        if (product == null) {
            return "";
        }
        return formatDecimalMoney(product.price);
    }

    public static String formatWarehousePrice(ProductCloudWarehouse product) {
        if (product == null) {
            return "";
        }
        return formatDecimalMoney(product.retailPrice);
    }

    public static String formatProductSubtotal(Product product) {
        BigDecimal bigDecimal = new BigDecimal(product.amount);
        BigDecimal priceMoney = bigDecimal.multiply(new BigDecimal(product.price));
        return formatMoney(priceMoney.doubleValue());
    }

    public static String formatPayPercent(Profix2 profix) {
        // payPercent is a fraction: 0.125 becomes 12.5 and displays as "12.5%".
        return formatMoney(profix.payPercent * 100) + "%";
    }

    public static String formatRetailProductPrice(RetailOrder.ProductsBean product) {
        if (product == null) {
            return "";
        }
        return formatDecimalMoney(product.price);
    }

    public static String formatBadgeCountFromObject(Object content) {
        if (content.toString() == null) {
            return "";
        }
        // content must be non-null and its text a plain integer; otherwise toString or parseInt
        // throws.
        int count = Integer.parseInt(content.toString());
        if (count <= 99) {
            return count + "";
        } else {
            return "99+";
        }
    }

    public static String formatWarehouseSubtotal(ProductCloudWarehouse product) {
        BigDecimal bigDecimal = new BigDecimal(product.amount);
        BigDecimal priceMoney = bigDecimal.multiply(new BigDecimal(product.retailPrice));
        return formatMoney(priceMoney.doubleValue());
    }

    public static String formatMoneyString(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        String moneyText;

        DecimalFormat decimalFormatter = new DecimalFormat("0.00");
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException. "12.300"
        // goes to 12.3, is formatted as "12.30" and is trimmed to "12.3".
        BigDecimal bigDecimal = new BigDecimal(money);
        money = bigDecimal.doubleValue() + "";
        moneyText = decimalFormatter.format(Double.parseDouble(money));
        return trimTrailingZeros(moneyText);
    }

    public static String formatPointsAsMoney(double points) {
        BigDecimal b = new BigDecimal(points);
        BigDecimal k = new BigDecimal(100);
        // Dividing by 100 always terminates, so divide without a scale cannot throw here; 150
        // points become 1.5 and display as "1.5".
        return formatMoneyString(b.divide(k) + "");
    }

    public static String formatPaidTotal(ArrayList<Order> orderList) {
        BigDecimal total = new BigDecimal("0");
        for (Order order : orderList) {
            total = total.add(new BigDecimal(order.paymoney));
        }
        return formatMoney(total.doubleValue());
    }

    /**
     * 在购物车界面，前面钩选的商品的总钱数
     */
    public static String formatCheckedCartTotal(List<ShopCartProduct> productList) {
        BigDecimal total = new BigDecimal(0.0);
        BigDecimal amount, price;
        String pString;
        for (int i = 0; i < productList.size(); i++) {
            ShopCartProduct product = productList.get(i);
            if (product.realmGet$checked()) {
                // Going through Double.toString gives the short decimal form, so a price of 0.1
                // stays exactly 0.1 here, unlike the new BigDecimal(double) used by
                // formatCartTotal.
                pString = Double.toString(product.realmGet$price().doubleValue());
                price = new BigDecimal(pString);
                amount = new BigDecimal(product.realmGet$amount().intValue());
                BigDecimal money = price.multiply(amount);
                total = total.add(money);
            }
        }
        return MoneyFormatter.formatMoney(total.doubleValue());
    }

    public static String formatCheckedWarehouseTotal(List<ProductCloudWarehouse> productList) {
        BigDecimal total = new BigDecimal(0.0);
        ProductCloudWarehouse product;
        for (int i = 0; i < productList.size(); i++) {
            product = productList.get(i);
            if (product.checked) {
                total = total.add(new BigDecimal(product.retailPrice).multiply(new BigDecimal(product.amount)));
            }
        }
        return MoneyFormatter.formatMoney(total.doubleValue());
    }

    /**
     * 判断是不是字符窜只包含中文、数字和字母
     */
    public static boolean isAlphanumericOrChinese(String str) {
        String regEx = "[\u4e00-\u9fa5]"; // 中文范围
        Pattern p = Pattern.compile(regEx);
        boolean res = true;
        char[] chars;
        // Checks one UTF-16 char at a time; an empty string returns true and a null string throws.
        chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (!p.matcher(String.valueOf(chars[i])).matches() && !Character.isDigit(chars[i])
                    && !Character.isLetter(chars[i])) {
                res = false;
                break;
            }
        }
        return res;
    }

    public static boolean isValidText(String text) {
        // matches() needs the whole text to be at most 128 characters from the allowed set.
        // Otherwise false is returned, so mixed text returns false.
        String regExp = "[\u4E00-\u9FA5a-zA-Z0-9\\s_、.,，。！!()（）]{0,128}$";
        // An empty string also matches because the count may be zero; null text throws.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(text);
        return m.matches();
    }

    /**
     * 将包括小数点和后续位数的字符串，去掉后面的0
     */
    public static String trimTrailingZeros(String money) {
        if (money.contains(".")) {
            // Runs only when a point is present, since otherwise "100" would lose its zeros.
            // "12.50" becomes "12.5", and "12.00" becomes "12." and then "12".
            String zeroString = "0+?$";
            String point = "[.]$";    //  must be trim the Point
            return money.replaceAll(zeroString, "").replaceAll(point, "");
        } else {
            return money;
        }
    }

    /**
     * 数购物车里选中的东西的个数
     */
    public static String countCheckedItems(List<ShopCartProduct> products) {
        int result = 0;
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).realmGet$checked()) {
                // Adds each checked row's amount rather than counting rows, so checked rows with
                // amounts 2 and 3 give "5".
                result += products.get(i).realmGet$amount().intValue();
            }
        }
        return result + "";
    }

    /**
     * 数云仓里选中的东西的个数
     */
    public static String countCheckedWarehouseItems(List<ProductCloudWarehouse> products) {
        int result = 0;
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).checked) {
                result += products.get(i).amount;
            }
        }
        return result + "";
    }


    /**
     * 去掉文本中的括号及其内容
     */
    public static String stripParentheses(String origin) {
        String current = null;
        String subject = origin;
        String regex = "\\([^()]*+\\)";
        // Repeats until nothing changes, so nested pairs go from the inside out: "a(b(c)d)e"
        // becomes "a(bd)e" and then "ae". Only ASCII parentheses are matched, and unmatched ones
        // stay.
        while (!subject.equals(current)) {
            current = subject;
            subject = current.replaceAll(regex, "");
        }
        return subject;
    }

    /**
     * 将可能会携带百分号的字符串转换转换为纯百分数字符串的float
     */
    public static float parsePercent(String originText) {
        // Every % is removed first, so "12.5%" gives 12.5. Empty text or text that is not a float
        // gives 0, and null throws.
        String fixValueString = originText.replace("%", "");
        float value;
        if (!fixValueString.isEmpty()) { //将输入框中的值解析出来
            try {
                value = Float.parseFloat(fixValueString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                value = 0.0f;
            }
        } else {
            value = 0.0f;
        }
        return value;
    }
}
