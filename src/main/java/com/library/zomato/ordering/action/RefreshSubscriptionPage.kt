package com.library.zomato.ordering.action

import com.zomato.ui.atomiclib.data.action.ActionData

/** An action that asks the subscription page to load again; it is also what the page's refresh event carries. */
class RefreshSubscriptionPage : ActionData
