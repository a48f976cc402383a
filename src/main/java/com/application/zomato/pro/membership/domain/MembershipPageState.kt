package com.application.zomato.pro.membership.domain

/** Where the membership page's load stands. */
sealed class MembershipPageState {
    object Loading : MembershipPageState()
    object Loaded : MembershipPageState()
    class Error(val message: String?) : MembershipPageState()
}
