package com.library.zomato.ordering.leaderboard

import androidx.fragment.app.Fragment

/** The leaderboard page; its data is loaded through [requestHelper]. */
class LeaderBoardFragment : Fragment() {
    val requestHelper = LeaderBoardRequestHelper()
}
