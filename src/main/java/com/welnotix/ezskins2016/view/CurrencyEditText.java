/*
 * Rewrites the text after every edit: keeps only the digits, caps them at MAX_DIGITS and shows
 * them as cents in US format, or nothing when they are zero. getRawValue reads the same digits
 * back, so the shown text is the only state.
 */
package com.welnotix.ezskins2016.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Price input: the digits typed are cents and show as US dollars, e.g. typing 1, 2, 5, 0, 0, 0
 * shows "$1,250.00". Empty while the amount is 0, so the hint shows.
 */
public class CurrencyEditText extends AppCompatEditText implements TextWatcher {

    /**
     * longest run of digits kept, so the cents always fit a long
     */
    private static final int MAX_DIGITS = 15;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(this);
    }

    /**
     * the amount shown, in cents
     */
    public long getRawValue() {
        // Strips the dollar sign, commas and point, e.g. "$1,250.00" gives 125000.
        String digits = getText().toString().replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * cents as US currency text, e.g. "125000" gives "$1,250.00"
     */
    public String format(String cents) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(new BigDecimal(cents).movePointLeft(2));
    }

    @Override
    public void afterTextChanged(Editable text) {
        String digits = text.toString().replaceAll("\\D", "");
        // Digits past the cap are cut from the end, so further typing is ignored.
        digits = digits.substring(0, Math.min(digits.length(), MAX_DIGITS));
        // "0" or "000" count as zero and clear the field.
        String shown = digits.isEmpty() || Long.parseLong(digits) == 0 ? "" : format(digits);
        if (!shown.equals(text.toString())) {
            // The listener is removed around setText, which would otherwise call afterTextChanged
            // again; the caret then goes to the end so the next digit appends.
            removeTextChangedListener(this);
            setText(shown);
            setSelection(shown.length());
            addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
