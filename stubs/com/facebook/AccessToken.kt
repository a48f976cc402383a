// Stands for the Facebook SDK's access token (com.facebook.AccessToken): the signed-in user's token.
// No one signs in to Facebook here, so there is none.
package com.facebook

class AccessToken(val token: String) {
    companion object {
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = null
    }
}
