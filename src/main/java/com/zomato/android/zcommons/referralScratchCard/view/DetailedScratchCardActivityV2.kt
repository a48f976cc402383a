package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.domain.ClickRouter
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModelV2
import com.zomato.ui.lib.organisms.snippets.scratchcard.DismissScratchCardAnimationData

/**
 * The full-screen scratch card page: fetches the loyalty reward that its intent names (extras
 * "id" and "src") and shows its title and bottom button, under the nitro overlay while it loads
 * or after it failed.
 */
class DetailedScratchCardActivityV2 : AppCompatActivity() {

    companion object {
        /**
         * Where the scratch card flies to when this page closes: the screen that opened it keeps
         * the target point (and whether the directions button shows there) up to date.
         */
        @JvmStatic
        var dismissAnimationData: DismissScratchCardAnimationData? = null
    }

    /**
     * The page's views that its animations move: [animatedView] is the card's content, which slides in;
     * [overlayView] is sized to the card ([scratchCardView]).
     */
    class Binding(val animatedView: View?, val scratchCardView: View, val overlayView: View)

    lateinit var binding: Binding
        private set

    /** The slide that brings the content in, once the page has made it (null: none yet). */
    var slideAnimation: Animation? = null

    /** Whether the card was scratched open: a tap reveals it at first, and closes the page after. */
    var isRevealed = false

    fun onClickBeforeReveal() {
        isRevealed = true
        binding.animatedView?.visibility = View.VISIBLE
    }

    fun onClickAfterReveal() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed_scratch_card_v2)
        binding = Binding(findViewById(R.id.scratch_card_content), requireViewById(R.id.scratch_card_view), requireViewById(R.id.scratch_card_overlay))
        val viewModel = ViewModelProvider(this, DetailedScratchCardViewModelV2.DetailedScratchCardViewModelFactory(ClickRouter()))
            .get(DetailedScratchCardViewModelV2::class.java)
        val overlay = requireViewById<BaseNitroOverlay<NitroOverlayData>>(R.id.scratch_card_overlay)
        val title = requireViewById<TextView>(R.id.scratch_card_title)
        val bottomButton = requireViewById<Button>(R.id.scratch_card_bottom_button)

        // The containers hold nothing that this page draws, but while they are observed the
        // fetch's loading, failure and answer reach the overlay and the data below.
        viewModel.getTopContainerLiveData().observe(this) { }
        viewModel.getBottomContainerLiveData().observe(this) { }
        viewModel.getNitroOverlayLD().observe(this) { overlay.setItem(it) }
        viewModel.getTitleLiveData().observe(this) { title.text = it?.text }
        viewModel.getBottomButtonLD().observe(this) { bottomButton.text = it?.text }
        if (savedInstanceState == null || viewModel.getScratchCardData() == null) {
            viewModel.fetchLoyaltyReward(intent.getIntExtra("id", 0), intent.getStringExtra("src"))
        }
    }
}
