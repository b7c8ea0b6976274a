/*
 * Packs several zero-argument actions into one Function0, with `branch` picking the case that
 * invoke runs. Cases 0 to 2 pass `number` to an optional Function1 held in `payload` and return
 * Unit, and case 0 also stores `number` in a MutableIntState. The default case, which the
 * three-argument constructor selects by fixing `branch` at 3, returns a new SerialDescriptor array
 * instead.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.MutableIntState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class MultiActionLambda implements Function0 {
    public final int branch;
    /**
     * Holds a nullable Function1 for cases 0 to 2 and the serial name String for the default case;
     * invoke casts it to match `branch`.
     */
    public final Object payload;
    public final int number;
    public final Object source;

    public MultiActionLambda(int elementCount, String serialName, EnumDescriptor descriptor) {
        this.branch = 3;
        this.number = elementCount;
        this.payload = serialName;
        this.source = descriptor;
    }

    public MultiActionLambda(Function1 callback, int number, Object source, int branch) {
        this.branch = branch;
        this.payload = callback;
        this.number = number;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                {
                    Function1 callback = (Function1) this.payload;
                    // Only the helper call depends on the callback; the state write after this
                    // block runs even when the callback is null, so the state still ends up equal
                    // to `number`.
                    if (callback != null) {
                        ComposeNodeHelper.helper.functionCallback(this.number, 1, callback);
                    }
                    ((MutableIntState) this.source).setIntValue(this.number);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 callback = (Function1) this.payload;
                    if (callback != null) {
                        callback.invoke(new Pair(Integer.valueOf(this.number), (String) this.source));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 callback = (Function1) this.payload;
                    if (callback != null) {
                        // Only the Pair's `c` member is forwarded, paired with `number`.
                        callback.invoke(new Pair(Integer.valueOf(this.number), ((Pair) this.source).c));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // One object descriptor per enum entry, named "<serialName>.<entryName>".
                    int count = this.number;
                    // A count of zero yields an empty array; a negative count throws
                    // NegativeArraySizeException.
                    SerialDescriptor[] descriptorArr = new SerialDescriptor[count];
                    for (int index = 0; index < count; index++) {
                        // With count 2 and serial name "S", the names are "S." + e[0] and "S." +
                        // e[1], each built with StructureKind.OBJECT and no child descriptors.
                        descriptorArr[index] = SerialDescriptorsKt.e(((String) this.payload) + "." + ((EnumDescriptor) this.source).e[index], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
                    }
                    return descriptorArr;
                }
        }
    }
}
