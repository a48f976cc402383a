package com.application.zomato.user

import com.google.gson.annotations.SerializedName

/** The profile the edit-profile screen edits ([profile]). */
class EditProfileViewModel {
    var profile = Profile()

    class Profile {
        @SerializedName("user")
        var user = User()
    }

    /** The signed-in user as the profile names them: [getImage] is the profile photo's URL, if any. */
    class User(@SerializedName("image") private val image: String? = null) {
        fun getImage(): String? = image
    }
}
