package com.library.zomato.ordering.menucart.gold.helpers

/** Runs the gold action's [postLoginAction] when the host reports that the user has signed in. */
class LoginCallbackAction(private val postLoginAction: PostLoginAction) : () -> Unit {
    override fun invoke() = postLoginAction.invoke()
}
