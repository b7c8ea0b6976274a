/*
 * Focus listener that shows the text cursor only while the field is focused and runs a callback
 * when focus leaves.
 */
package es.zenritec.coretemp.presentation.view.customview;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final Function0 onFocusLost;

    public SearchFocusListener(EditText editText, Function0 onFocusLost) {
        this.editText = editText;
        this.onFocusLost = onFocusLost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        editText.setCursorVisible(hasFocus);
        // Runs on every loss of focus, not just the first; a null callback is skipped.
        if (!hasFocus) {
            if (onFocusLost != null) {
                onFocusLost.invoke();
            }
        }
    }
}
