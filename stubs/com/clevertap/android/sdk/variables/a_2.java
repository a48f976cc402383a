// Stands for CleverTap's variables registry (shortened name): b the callbacks run every time the
// variables change, c those run once (emptied after they ran).
package com.clevertap.android.sdk.variables;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<Runnable> b = new ArrayList<>();
    public final List<Runnable> c = new ArrayList<>();
}
