// Stands for the shipped app's shortened reference to the UI kit's provider holder
// (androidx.compose.foundation.text.selection.c_2.g): the holder that AtomicInit keeps.
package androidx.compose.foundation.text.selection

import com.zomato.ui.atomiclib.init.AtomicInit

object c_2 {
    @JvmStatic
    val g: AtomicInit.ProviderHolder?
        get() = AtomicInit.providerHolder
}
