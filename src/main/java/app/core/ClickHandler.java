/*
 * Dispatches clicks for several screens from one listener, choosing the branch by the integer type
 * fixed at construction. Type 0 finishes an action mode, type 1 forwards a toolbar title item to
 * the window callback, and type 2 runs the calculator's equals key, which also checks the entered
 * text against the passcode. Types 3 to 5 and any other value toggle a path in the static
 * selection list of the audio, document, image or video screen. target and payload hold whatever
 * the chosen branch casts them to, so a type that does not match its arguments fails with a
 * ClassCastException on click.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatEditText;

import calculator.vaultkd.activities.AudioActivity;
import calculator.vaultkd.activities.CalculatorActivity;
import calculator.vaultkd.activities.CreatePassActivity;
import calculator.vaultkd.activities.DocActivity;
import calculator.vaultkd.activities.ImageActivity;
import calculator.vaultkd.activities.PassRecoverActivity;
import calculator.vaultkd.activities.QueActivity;
import calculator.vaultkd.activities.VideoActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final Object payload;

    public final int type;

    public ClickHandler(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((ActionMode) this.payload).finish();
                return;
            case 1:
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) this.target;
                Window.Callback callback = toolbarWrapper.windowCallback;
                // The item is forwarded only once menuPrepared is set; before that the click is
                // dropped.
                if (callback != null && toolbarWrapper.menuPrepared) {
                    callback.onMenuItemSelected(0, (SimpleMenuItem) this.payload);
                    return;
                }
                return;
            case 2:
                CalculatorActivity calculator = (CalculatorActivity) this.target;
                String pinFromUI = calculator.getInputText();
                String passcode = (String) this.payload;
                String storedQuestion = calculator.prefs.getString("vQue", "");
                String storedAnswer = calculator.prefs.getString("vAns", "");
                // When either the security question or its answer is missing, QueActivity is
                // started before the passcode comparison, whatever that comparison then does.
                if (storedQuestion.equalsIgnoreCase("") || storedAnswer.equalsIgnoreCase("")) {
                    calculator.startActivity(new Intent(calculator.activity, QueActivity.class));
                }
                // A match with the stored passcode leaves the calculator: setting 555 clears vPass
                // and opens CreatePassActivity, 666 opens QueActivity, and any other value only
                // finishes the activity.
                if (pinFromUI.equals(passcode)) {
                    int action = calculator.setting;
                    if (action != 555) {
                        if (action == 666) {
                            calculator.startActivity(new Intent(calculator.activity, QueActivity.class));
                        }
                    } else {
                        calculator.prefsEditor.putString("vPass", "");
                        calculator.prefsEditor.commit();
                        calculator.startActivity(new Intent(calculator.activity, CreatePassActivity.class));
                    }
                    calculator.finish();
                } else if (pinFromUI.equals("9889")) {
                    if (calculator.prefs.getString("vQue", "").equals("")) {
                        Toast.makeText(calculator.activity, "You don't provide reset password details.", Toast.LENGTH_SHORT).show();
                    } else {
                        calculator.startActivity(new Intent(calculator.activity, PassRecoverActivity.class));
                        calculator.finish();
                    }
                }
                // Also reached after the passcode branches, since finish() does not return early,
                // so digitCount is reset and evaluation still runs.
                calculator.digitCount = 0;
                if (!pinFromUI.equals("")) {
                    String strCleaner = CalculatorActivity.normalizeExpression(pinFromUI);
                    if (CalculatorActivity.hasOperator(strCleaner)) {
                        // An expression is committed only if it contains an operator and does not
                        // end with one; input with no operator just vibrates, and input ending
                        // with an operator shows the toast.
                        boolean valid = !CalculatorActivity.endsWithOperator(strCleaner);
                        if (valid) {
                            // The committed value is the preview already shown in the cache view,
                            // not a fresh evaluation of the input.
                            String strResult = ((TextView) calculator.binding.cache).getText().toString();
                            String[] strings = strResult.split("\\.");
                            if (strings != null) {
                                if (strings.length > 0) {
                                    // Drop a zero fraction, otherwise round to two decimals
                                    try {
                                        String strDigitMain = strings[0];
                                        String strDigitBelow = strings[1];
                                        // For 5.0 the fraction parses to 0 and 5 is kept; for
                                        // 3.14159 the fraction is cut to 1415, giving 3.1415,
                                        // which the #.## format turns into 3.14.
                                        if (Double.valueOf(Double.parseDouble(strDigitBelow)).doubleValue() <= 0.0d) {
                                            strResult = strDigitMain;
                                        } else {
                                            if (strDigitBelow.length() > 3) {
                                                strResult = strDigitMain + "." + strDigitBelow.substring(0, 4);
                                            }
                                            strResult = new DecimalFormat("#.##").format(Double.valueOf(Double.parseDouble(strResult)));
                                        }
                                    } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                                        e.printStackTrace();
                                        valid = false;
                                    }
                                }
                            }
                            if (valid) {
                                ((AppCompatEditText) calculator.binding.items).setText(strResult);
                                ((AppCompatEditText) calculator.binding.items).setSelection(strResult.length());
                                ((TextView) calculator.binding.cache).setText("");
                                calculator.replaceNext = true;
                                calculator.vibrator.vibrate(50);
                                return;
                            }
                        }
                        Toast.makeText(calculator.activity, "Invalid format.", Toast.LENGTH_SHORT).show();
                    }
                }
                calculator.vibrator.vibrate(50);
                return;
            case 3:
                String itemPath = (String) this.payload;
                // Tapping a row toggles its path, removing it if present and adding it if absent,
                // then the screen refreshes its move button from the new selection.
                if (AudioActivity.selectedAudios.contains(itemPath)) {
                    AudioActivity.selectedAudios.remove(itemPath);
                } else {
                    AudioActivity.selectedAudios.add(itemPath);
                }
                ((AudioActivity) ((MediaListAdapter) this.target).context).updateMoveButton();
                return;
            case 4:
                String itemPath2 = (String) this.payload;
                if (DocActivity.selectedDocs.contains(itemPath2)) {
                    DocActivity.selectedDocs.remove(itemPath2);
                } else {
                    DocActivity.selectedDocs.add(itemPath2);
                }
                ((DocActivity) ((MediaListAdapter) this.target).context).updateMoveButton();
                return;
            case 5:
                String itemPath3 = (String) this.payload;
                if (ImageActivity.selectedImages.contains(itemPath3)) {
                    ImageActivity.selectedImages.remove(itemPath3);
                } else {
                    ImageActivity.selectedImages.add(itemPath3);
                }
                ((ImageActivity) ((MediaListAdapter) this.target).context).updateMoveButton();
                return;
            // Every type other than 0 to 5 lands here and uses the video selection.
            default:
                String itemPath4 = (String) this.payload;
                if (VideoActivity.selectedItems.contains(itemPath4)) {
                    VideoActivity.selectedItems.remove(itemPath4);
                } else {
                    VideoActivity.selectedItems.add(itemPath4);
                }
                ((VideoActivity) ((MediaListAdapter) this.target).context).updateMoveButton();
                return;
        }
    }

    /**
     * Builds a type 1 handler whose payload is a menu item made from the toolbar's context and
     * title, ready to pass to the window callback.
     */
    public ClickHandler(ToolbarWrapper toolbarWrapper) {
        type = 1;
        target = toolbarWrapper;
        payload = new SimpleMenuItem(toolbarWrapper.toolbar.getContext(), toolbarWrapper.title);
    }

}
