package com.zomato.ui.lib.data.action

import java.io.Serializable

/** The action that shows the cart of a similar restaurant (run only on the page it names). */
class ShowSimilarCartActionData : Serializable
