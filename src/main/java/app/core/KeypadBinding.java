/*
 * Binds the three keypad buttons found under the calculator view and throws when any of them is
 * missing.
 */
package app.core;

import android.view.View;
import android.widget.Button;

import calculator.vaultkd.R;

/** The calculator's keypad: the keys wired in code (the others reach the screen from the layout). */
public final class KeypadBinding {
    public final View root;
    public final Button clearButton;
    public final Button deleteButton;
    public final Button equalsButton;

    public KeypadBinding(View root, Button clearButton, Button deleteButton, Button equalsButton) {
        this.root = root;
        this.clearButton = clearButton;
        this.deleteButton = deleteButton;
        this.equalsButton = equalsButton;
    }

    public static KeypadBinding bind(View calc) {
        // id tracks the button being looked up, in the order clear, del, equal, so the message
        // names the first one not found.
        int id = R.id.clear;
        Button clear = (Button) CollectionUtil.findChild(calc, R.id.clear);
        if (clear != null) {
            id = R.id.del;
            Button del = (Button) CollectionUtil.findChild(calc, R.id.del);
            if (del != null) {
                id = R.id.equal;
                Button equal = (Button) CollectionUtil.findChild(calc, R.id.equal);
                if (equal != null) {
                    // calc itself becomes the root; it is neither cast nor inflated here.
                    return new KeypadBinding(calc, clear, del, equal);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(calc.getResources().getResourceName(id)));
    }
}
