/*
 * Copies the edit-profile inputs gathered in a Builder into non-null strings. The name is taken as
 * it is. Every other null input becomes an empty string, and CharSequence inputs are turned into
 * text first.
 */
package com.zomato.restaurantkit.newRestaurant.data.user

/** The details typed on the edit-profile page, as text ([Builder] collects them from the page's inputs). */
class EditProfileData(builder: Builder) {
    val name: String = builder.name
    /**
     * A null birthday gives "", not "null", because the safe call skips toString and orEmpty fills
     * in the blank.
     */
    val birthday: String = builder.birthday?.toString().orEmpty()
    val anniversary: String = builder.anniversary?.toString().orEmpty()
    val city: String = builder.city.orEmpty()
    val description: String = builder.description.orEmpty()
    val gender: String = builder.gender.orEmpty()
    val phone: String = builder.phone.orEmpty()
    val email: String = builder.email.orEmpty()
    val handle: String = builder.handle?.toString().orEmpty()

    class Builder(val name: String, val birthday: CharSequence?) {
        var anniversary: CharSequence? = null
        var city: String? = null
        var description: String? = null
        var gender: String? = null
        var phone: String? = null
        var email: String? = null
        var handle: CharSequence? = null
    }
}
