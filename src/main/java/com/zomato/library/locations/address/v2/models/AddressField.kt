package com.zomato.library.locations.address.v2.models

/**
 * An input of the address form: [identifier] names the field, [text] is what it holds, [hint]
 * what it asks for (as a floating label when [hintEnabled]).
 */
class AddressField(
    val identifier: String,
    var text: String?,
    val errorText: String?,
    val hint: String?,
    val hintEnabled: Boolean,
    val isRequired: Boolean
) : LocationData {
    override val type: Int get() = 2
}
