package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

object FormBodyUtils {
    /** Adds [key] with [value] as text; a null value adds nothing. */
    @JvmStatic
    fun addField(builder: FormBody.Builder, key: String, value: Any?) {
        value?.let { builder.add(key, it.toString()) }
    }

    /** Adds [key] with [value]; a null value adds nothing. */
    @JvmStatic
    fun addParam(builder: FormBody.Builder, key: String, value: String?) = addField(builder, key, value)
}
