/*
 * Freezes one InputEditTextKt.InputEditText call so Compose can replay it through invoke with a
 * Composer and an Integer. It holds the text value, its change callback, styles, colours,
 * placeholder, keyboard settings and shape. Because the fields are final, a replay always passes
 * the text captured at construction. Both changed-flag words are rebuilt per call, and no defaults
 * mask is kept.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputEditTextComposable implements Function2 {
    /**
     * Text forwarded as the first argument of InputEditText.
     */
    public final String value;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final TextStyle textStyle;
    public final TextFieldColors colors;
    /**
     * Style for the placeholder, kept apart from the textStyle used for the value.
     */
    public final TextStyle placeholderStyle;
    public final String placeholder;
    public final boolean enabled;
    public final boolean singleLine;
    public final int maxLines;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final CornerBasedShape shape;
    public final int changed;
    public final int changed1;

    /**
     * The first String is value and the second is placeholder. The two trailing ints are the
     * changed-flag words.
     */
    public InputEditTextComposable(String str, Modifier modifier, Function1 function1, TextStyle textStyle, TextFieldColors textFieldColors, TextStyle textStyle2, String str2, boolean z, boolean z2, int i, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, CornerBasedShape cornerBasedShape, int i2, int i3) {
        this.value = str;
        this.modifier = modifier;
        this.onValueChange = function1;
        this.textStyle = textStyle;
        this.colors = textFieldColors;
        this.placeholderStyle = textStyle2;
        this.placeholder = str2;
        this.enabled = z;
        this.singleLine = z2;
        this.maxLines = i;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.shape = cornerBasedShape;
        this.changed = i2;
        this.changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 goes into the first word only. Both converted words are the last arguments of
        // InputEditText.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        String str = this.value;
        KeyboardActions keyboardActions = this.keyboardActions;
        CornerBasedShape cornerBasedShape = this.shape;
        InputEditTextKt.InputEditText(str, this.modifier, this.onValueChange, this.textStyle, this.colors, this.placeholderStyle, this.placeholder, this.enabled, this.singleLine, this.maxLines, this.keyboardOptions, keyboardActions, cornerBasedShape, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
