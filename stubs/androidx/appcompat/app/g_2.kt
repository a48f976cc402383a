// Stands for AppCompat's dialog class under the shipped app's shortened name (androidx.appcompat.app.g_2).
package androidx.appcompat.app

import android.content.Context

open class g_2(context: Context) : AppCompatDialog(context)
