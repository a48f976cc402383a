package com.zomato.android.zcommons.zStories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The stories screen: the stories handed to it ([piggybackWrapper], in its extras), a loader while
 * they load and an error (with retry) when there are none to show.
 */
class ZStoriesActivity : AppCompatActivity() {
    /** Whether the screen's first stories have loaded. */
    enum class State { INITIAL, LOADED }

    var state = State.INITIAL
    var errorContainer: View? = null
    var loaderContainer: View? = null
    var piggybackWrapper: ZStoriesPiggybackWrapper? = null

    /** The stories of the last load, loaded again on retry. */
    var retryData: ZStoriesPiggybackWrapper? = null

    /** How far the shown story has played, in percent. */
    @JvmField var progress = 0

    /** The pager of the stories' pages (a [ZStoriesParentFragment] each), once the screen has one. */
    var viewPager: ViewPager2? = null

    /** The page the pager shows (its adapter tags each page "f" and its index). */
    fun currentStoriesFragment(): Fragment? =
        viewPager?.let { supportFragmentManager.findFragmentByTag("f${it.currentItem}") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        loaderContainer = ProgressBar(this).also { root.addView(it) }
        errorContainer = ZTextView(this).apply { visibility = View.GONE }.also { root.addView(it) }
        setContentView(root)
        loadInitialData()
    }

    fun resetProgress() {
        progress = 0
    }

    /** Loads the stories of the screen's extras. */
    fun loadInitialData() {
        loadStories(intent?.getSerializableExtra(EXTRA_STORIES) as? ZStoriesPiggybackWrapper)
    }

    /** Shows [wrapper]'s stories, or the error when it holds none. */
    fun loadStories(wrapper: ZStoriesPiggybackWrapper?) {
        retryData = wrapper
        loaderContainer?.visibility = View.GONE
        if (wrapper?.stories.isNullOrEmpty()) {
            errorContainer?.visibility = View.VISIBLE
            return
        }
        piggybackWrapper = wrapper
        state = State.LOADED
    }

    companion object {
        const val EXTRA_STORIES = "stories"
        const val EXTRA_SOURCE = "source"

        /** Opens the stories of [wrapper]; [source] names the page that opened them. */
        @JvmStatic
        fun start(context: Context, wrapper: ZStoriesPiggybackWrapper, source: String) {
            context.startActivity(
                Intent(context, ZStoriesActivity::class.java).putExtra(EXTRA_STORIES, wrapper).putExtra(EXTRA_SOURCE, source)
            )
        }
    }
}
