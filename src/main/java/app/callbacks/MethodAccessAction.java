package app.callbacks;

import com.huawei.hms.network.embedded.h5;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

/// PrivilegedAction wrapper around a reflected method.
/// mode 0 delegates to h5.a, any other mode to h5.b.
public final class MethodAccessAction implements PrivilegedAction {
    public final int mode;
    public final Method method;

    public MethodAccessAction(Method method, int mode) {
        this.mode = mode;
        this.method = method;
    }

    @Override
    public Object run() {
        // Only mode 0 selects h5.a; every other value, including negatives, goes to h5.b.
        switch (mode) {
            case 0: return h5.a(method);
            default: return h5.b(method);
        }
    }
}
