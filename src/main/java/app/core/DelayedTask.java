/*
 * Runs one of two posted jobs that bring up the soft keyboard, casting the target to the screen
 * that its code names.
 */
package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import calculator.vaultkd.activities.NoteActivity;
import calculator.vaultkd.activities.PassRecoverActivity;

/**
 * Work posted to run a moment after a screen opens. 10: the keyboard on the note's title; 11: the
 * keyboard on the recovery answer.
 */
public final class DelayedTask implements Runnable {
    public final int code;
    public final Object target;

    public DelayedTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any other code does nothing; a target of the wrong screen type for its code throws
        // ClassCastException.
        switch (code) {
            case 10:
                NoteActivity note = (NoteActivity) target;
                InputMethodManager keyboard = (InputMethodManager) note.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Runs after the screen is up so the field can take input; flag 0 asks for no
                // special show behaviour.
                keyboard.showSoftInput(note.binding.heading, 0);
                return;
            case 11:
                PassRecoverActivity recover = (PassRecoverActivity) target;
                InputMethodManager imm = (InputMethodManager) recover.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(recover.binding.input, 0);
                return;
        }
    }
}
