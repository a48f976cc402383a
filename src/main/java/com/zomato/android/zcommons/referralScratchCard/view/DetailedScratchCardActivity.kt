package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The scratch card's full-screen page (opened from a card); it fades in over the screen below. */
class DetailedScratchCardActivity : AppCompatActivity() {

    /**
     * The page's views that its animations move: [animatedView] is the card's container that slides
     * in, [cardView] the card in it.
     */
    class Binding(val animatedView: View?, val cardView: View)

    /** The key of the app part whose handler runs this page's actions (CommonsInitializer). */
    val currentTag = "Zomato"

    lateinit var binding: Binding
        private set

    /** The slide that brings the card in, once the page has made it (null: none yet). */
    var slideAnimation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed_scratch_card)
        binding = Binding(findViewById(R.id.scratch_card_animated_view), requireViewById(R.id.scratch_card_view))
    }
}
