/*
 * Card-number field that regroups digits into blocks of four separated by SEPARATOR on every edit,
 * keeps the cursor at the end, and tells a BandCardListener after each edit whether the digits
 * pass the Luhn check. The formatting flag breaks the loop caused by formatText's own setText
 * re-entering the text watcher.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class BandCardEditText extends EditText {
    /**
     * Set before setText; the nested afterTextChanged that setText triggers sees it, clears it and
     * returns, so each edit is formatted once.
     */
    private boolean formatting;
    public static String SEPARATOR = " ";
    private BandCardListener listener;

    public BandCardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BandCardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        formatting = false;
        init();
    }

    private void formatText(Editable editable) {
        if (formatting) {
            formatting = false;
            return;
        }
        formatting = true;
        // Spaces are stripped and re-inserted after indexes 3, 7, 11 and 15 unless that digit is
        // the last: "123456789" becomes "1234 5678 9", "1234" gets no trailing space, and digits
        // past the twentieth stay in one run.
        String digits = editable.toString().trim().replaceAll(SEPARATOR, "");
        int length = digits.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(digits.charAt(i));
            if ((i == 3 || i == 7 || i == 11 || i == 15) && i != length - 1) {
                builder.append(SEPARATOR);
            }
        }
        length = builder.length();
        setText(builder.toString());
        setSelection(length);
        if (listener != null) {
            if (isValidCardNumber()) {
                // onInvalid covers empty, incomplete and failing input alike.
                listener.onValid(CardNumberUtils.format(getBankCardText().toCharArray(), 0));
            } else {
                listener.onInvalid();
            }
        }
    }

    private void init() {
        this.formatText(getText());
        // The watcher is not attached yet, so nothing would clear the flag formatText just set;
        // resetting it keeps the first edit from being skipped.
        formatting = false;
        setFocusable(true);
        setEnabled(true);
        setFocusableInTouchMode(true);
        addTextChangedListener(new BandCardTextWatcher());
    }

    public boolean isValidCardNumber() {
        return isValidLuhn(this.getBankCardText());
    }

    public boolean isValidLuhn(String cardNumber) {
        // The last digit is the check digit, compared with one computed from the rest; empty
        // input, a single digit or a non-digit yields false.
        if (cardNumber.isEmpty()) return false;
        // compute the check digit from all but the last digit
        char verifier = computeLuhnCheckDigit(cardNumber.substring(0, cardNumber.length() - 1));
        // error occured
        if (verifier == 'N') return false;
        return cardNumber.charAt(cardNumber.length() - 1) == verifier;
    }

    // 流程:源数字从最后一个开始，单数位数乘以2，大于10，相加各数位
    public char computeLuhnCheckDigit(String partialCardNumber) {
        // Position 0 is the rightmost digit of the partial number, which becomes second from the
        // right once the check digit is appended, so it and every other digit leftward are
        // doubled, with 14 folded to 1+4=5. For "7992739871" the sum is 67, giving 10-7 = 3. Null,
        // blank or non-digit input returns 'N'.
        if (partialCardNumber == null || partialCardNumber.trim().length() == 0 || !partialCardNumber.matches("\\d+")) {
            return 'N';
        }

        int sum = 0;
        int position = 0;
        char[] chars = partialCardNumber.trim().toCharArray();
        // 从右到左，偶数位*2
        for (int i = chars.length - 1; i >= 0; i--) {
            int x = chars[i] - '0';
            if (position % 2 == 0) {
                x = x * 2;
                x = x / 10 + x % 10;
            }
            sum += x;
            position++;
        }
        int modulus = sum % 10;
        if (modulus != 0) {
            return (char) ((10 - modulus) + '0');
        }
        return '0';
    }

    class BandCardTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            formatText(editable);
        }
    }

    public String getCardNumber() {
        return getText().toString().replace(SEPARATOR, "");
    }

    public String getBankCardText() {
        return getText().toString().trim().replaceAll(" ", "");
    }

    public void setBankCardListener(BandCardListener listener) {
        this.listener = listener;
    }

    public interface BandCardListener {
        void onValid(String cardNumber);

        void onInvalid();
    }
}
