package com.zomato.gamification.handcricket.lobby

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The hand-cricket lobby page; its [lobbyContainer] fades out when the match starts. */
class HCLobbyFragment : BaseFragment() {
    var lobbyContainer: View? = null

    /** The bar that fills while the lobby looks for a match. */
    var progressBar: com.zomato.ui.lib.snippets.LinearProgressBar? = null
}
