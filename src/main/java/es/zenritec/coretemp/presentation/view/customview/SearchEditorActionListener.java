package es.zenritec.coretemp.presentation.view.customview;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Function0 onDone;

    public SearchEditorActionListener(Function0 onDone) {
        this.onDone = onDone;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE runs onDone and consumes the event. Other ids return false, so the
        // editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (onDone != null) {
                onDone.invoke();
            }
            return true;
        }
        return false;
    }
}
