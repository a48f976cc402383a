/*
 * The page's view is a bare TriviaToolbar built in code, so onViewCreated can cast it back and set
 * its toolbar data from each lobby resource.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.gamification.trivia.views.TriviaToolbar

/** The trivia lobby page: its toolbar, from the lobby that [viewModel] loads when the page opens. */
class TriviaLobbyFragment : Fragment() {
    val viewModel: TriviaLobbyViewModel by lazy { ViewModelProvider(this)[TriviaLobbyViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TriviaToolbar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle. A resource without data sets the toolbar data to
        // null.
        viewModel.lobbyLiveData.observe(viewLifecycleOwner) { resource ->
            (view as TriviaToolbar).toolbarData = resource.data?.preResultConfig?.triviaToolbarData
        }
        // Fetched after the observer is registered, so both the loading state and the result reach
        // it.
        viewModel.fetchData()
    }
}
