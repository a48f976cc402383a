package payments.zomato.paymentkit.ui.utils

import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** Input helpers of the payments pages. */
object InputBoxUtils {
    /** Puts [text] in [field] with the cursor after it. */
    @JvmStatic
    fun setText(field: ZTextInputField, text: String) = field.setTextWithSelection(text)
}
