/*
 * A card view that shows an FAQ title and a list of question rows, built from FaqCardData. The
 * constructor inflates the card layout, checks that the row container and title exist, and keeps
 * them in a binding. setData then fills the title and rebuilds one row per question. Each row gets
 * an FaqClickListener of type 0, which forwards a tap on the answer text to that row's
 * expand/collapse button and sends an analytics event.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.FaqCardBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView.CalvizoExpandableTextView
import com.google.android.gms.internal.measurement.q0
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

class FaqCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ctx,
    attrs,
    defStyleAttr
),
    SnippetDataBinder<FaqCardData> {

    /**
     * Assigned once in init; setData reads both title and faqFeature from it.
     */
    val binding: FaqCardBinding

    init {
        // Inflated without attaching so the same root can be added by hand and then cast to
        // LinearLayout for the binding.
        val root = LayoutInflater.from(ctx).inflate(R.layout.qd_faq_card, this, false)
        addView(root)
        val leftContainer = q0.i(root, R.id.faq_feature) as LinearLayout?
        val title = if (leftContainer != null) q0.i(root, R.id.title) as ZTextView? else null
        if (leftContainer == null || title == null) {
            // The title is only looked up when faq_feature is found, so the error names
            // faq_feature first and title only when faq_feature is present.
            val missingId = if (leftContainer == null) R.id.faq_feature else R.id.title
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        this.binding =
            FaqCardBinding(
                root as LinearLayout,
                leftContainer,
                title
            )
    }

    override fun setData(data: FaqCardData?) {
        AtomicViewUtils.setTextData(binding.title,data?.title)

        val faqInflater = LayoutInflater.from(context)
        // Clearing first makes repeated setData calls replace the rows instead of appending; null
        // data or a null qna list leaves the container empty.
        binding.faqFeature.removeAllViews()
        data?.qna?.let {
            it.forEachIndexed { index, faqData ->
                val view = faqInflater.inflate(R.layout.qd_faq_question,binding.faqFeature,false)
                val questionView: ZTextView = view.requireViewById(R.id.faq_question)
                val expandView:CalvizoExpandableTextView = view.requireViewById(R.id.expand_text_view)
                val expandButton:ImageButton= view.requireViewById(R.id.expand_collapse)
                val faqTile = faqData?.question?.text
                AtomicViewUtils.setTextData(questionView,faqData?.question)
                // Type 0 with the row's own button, so tapping the answer text toggles that same
                // row; the question text becomes the analytics title.
                expandView.setOnClickListener(FaqClickListener(0,expandButton,faqTile))
                // The answer always gets a trailing space and newline before it is set.
                expandView.setText(faqData?.answer?.text.toString() + " \n")
                binding.faqFeature.addView(view)
            }
        }
    }
}
