/*
 * Checks that CurrencyEditText reads the digits in its text as cents and shows them as US dollars,
 * whatever the default locale. The default locale is set to Germany, which writes numbers with
 * other separators, and is put back in finally so later tests keep their own.
 */
package com.welnotix.ezskins2016.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CurrencyEditTextTest {

    @Test
    public void typedDigitsAreCentsShownAsUsDollars() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            CurrencyEditText input = new CurrencyEditText(RuntimeEnvironment.getApplication(), null);
            input.setText("1");
            assertEquals("$0.01", input.getText().toString());
            input.append("25000");
            // Appending to "$0.01" gives "$0.0125000", whose digits are 125000 cents: $1,250.00.
            assertEquals("$1,250.00", input.getText().toString());
            assertEquals(125000, input.getRawValue());
            // SellClickListener's way to the price
            assertEquals("$1,250.00", input.format(Long.toString(input.getRawValue())));

            input.getText().delete(input.length() - 1, input.length());
            // Dropping the last 0 of "$1,250.00" leaves the digits 12500, that is 12500 cents:
            // $125.00.
            assertEquals("$125.00", input.getText().toString());
            input.setText("$0.00");
            // A zero amount is expected to show as empty text, with a raw value of 0.
            assertEquals("", input.getText().toString());
            assertEquals(0, input.getRawValue());
        } finally {
            Locale.setDefault(before);
        }
    }
}
