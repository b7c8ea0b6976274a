package es.zenritec.coretemp.presentation.view.customview;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Function0 onDone;

    public SearchEditorActionListener(Function0 onDone) {
        this.onDone = onDone;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only action id 6 runs onDone and consumes the event. Other ids return false, so the
        // editor's default handling still runs.
        if (actionId == 6) {
            Function0 function0 = onDone;
            if (function0 != null) {
                function0.invoke();
            }
            return true;
        }
        return false;
    }
}
