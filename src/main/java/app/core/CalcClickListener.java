/*
 * Handles the calculator's clear and delete keys, keeping the activity's digitCount in step with
 * the text in its input field and vibrating after either key.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import calculator.vaultkd.activities.CalculatorActivity;

/** The calculator's C (0: clears the input) and DEL (1: deletes the last character) keys. */
public final class CalcClickListener implements View.OnClickListener {
    public final CalculatorActivity calculator;
    public final int mode;

    public CalcClickListener(CalculatorActivity calculator, int mode) {
        this.calculator = calculator;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        EditText input = (EditText) calculator.binding.items;
        switch (mode) {
            case 0:
                input.setText("");
                calculator.digitCount = 0;
                break;
            case 1:
                String text = input.getText().toString();
                if (text.length() > 0) {
                    char last = text.charAt(text.length() - 1);
                    // Only a removed digit or decimal point lowers the count, and never below
                    // zero; removing an operator leaves it, so "12+" back to "12" keeps the count.
                    if ((Character.isDigit(last) || last == '.') && calculator.digitCount > 0) {
                        calculator.digitCount--;
                    }
                    input.setText(text.substring(0, text.length() - 1));
                    // Puts the cursor at the new end, one character shorter than the old text.
                    input.setSelection(text.length() - 1);
                }
                break;
        }
        calculator.vibrator.vibrate(50);
    }
}
