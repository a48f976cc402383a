// Stands for the Facebook SDK's access token (com.facebook.AccessToken): the signed-in user's token.
// No one signs in to Facebook here, so there is none until one is set.
package com.facebook

class AccessToken(val token: String) {
    companion object {
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(token: AccessToken?) {
            current = token
        }
    }
}
