package com.zomato.gamification.handcricket.lobby

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.lib.snippets.LinearProgressBar

/**
 * The hand-cricket lobby page; its [lobbyContainer] fades out when the match starts. It opens with
 * [initModel]; its [appBarLayout] folds over its list ([recyclerView]), which [viewModel] loads.
 */
class HCLobbyFragment : BaseFragment() {
    var lobbyContainer: View? = null

    /** The bar that fills while the lobby looks for a match. */
    var progressBar: LinearProgressBar? = null
    var initModel: HCLobbyInitModel? = null
    var appBarLayout: AppBarLayout? = null
    var recyclerView: RecyclerView? = null
    var viewModel: HCLobbyViewModel? = null
}
