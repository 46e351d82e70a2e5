package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.math.BigDecimal;

import calculator.vaultkd.activities.CalculatorActivity;

/** Mode 1: the calculator's live result, shown under the input while it holds an operator. */
public final class InputWatcher implements TextWatcher {
    public final Object target;
    public final int mode;

    public InputWatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 1:
                CalculatorActivity calculator = (CalculatorActivity) target;
                TextView resultView = (TextView) calculator.binding.cache;
                String text = CalculatorActivity.normalizeExpression(editable.toString());
                String result = "";
                if (CalculatorActivity.hasOperator(text)) {
                    try {
                        // Plain decimal notation with a decimal point, which "=" splits at the point.
                        double evaluated = new ExpressionHelper(text).build().evaluate();
                        BigDecimal value = BigDecimal.valueOf(evaluated).stripTrailingZeros();
                        result = value.setScale(Math.max(value.scale(), 1)).toPlainString();
                    } catch (RuntimeException e) {
                        // An unfinished or invalid expression has no result yet.
                    }
                }
                resultView.setText(result);
                return;
        }
    }
}
