package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo

/** The chat's item selection page (v2); its back button closes it. */
class ItemSelectionV2Fragment : Fragment() {

    /** The page's options ([repo]). */
    class ItemSelectionV2VM(val repo: ItemSelectionV2Repo)

    /** Takes what the user submitted. */
    interface SubmitListener {
        fun onItemSelectionSubmitted(data: ItemSelectionV2Repo.ItemSelectionV2SubmitData)
    }

    var viewModel: ItemSelectionV2VM? = null
    var submitListener: SubmitListener? = null
}
