package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.View

/** Expansion of the payments page's snippets: their detail part and the pointer under the selected row. */
object PaymentSnippetHelper {

    /**
     * Expands or collapses [detailContainer] over [durationMs] (fading in / out), keeps the state in
     * [data] and tells [listener].
     */
    fun animateExpansion(
        data: PaymentSnippetType4Data?,
        expanded: Boolean,
        durationMs: Long,
        listener: PaymentSnippetType4View.InteractionListener?,
        detailContainer: View
    ) {
        data?.isExpanded = expanded
        detailContainer.animate().cancel()
        if (expanded) {
            detailContainer.alpha = 0f
            detailContainer.visibility = View.VISIBLE
            detailContainer.animate().alpha(1f).setDuration(durationMs).start()
        } else {
            detailContainer.animate().alpha(0f).setDuration(durationMs)
                .withEndAction { detailContainer.visibility = View.GONE }.start()
        }
        listener?.onPaymentSnippetType4ExpansionChanged(data, expanded)
    }

    /**
     * Shows [triangle] under [selectionContainer], centred on it, while [data] is expanded; a tap on
     * [selectionContainer] goes to [listener].
     */
    fun setupTriangle(
        snippet: View,
        data: PaymentSnippetType4Data?,
        selectionContainer: View,
        listener: PaymentSnippetType4View.InteractionListener?,
        triangle: View?
    ) {
        triangle ?: return
        triangle.visibility = if (data?.isExpanded == true) View.VISIBLE else View.GONE
        snippet.post { triangle.translationX = selectionContainer.x + (selectionContainer.width - triangle.width) / 2f }
        selectionContainer.setOnClickListener { listener?.onPaymentSnippetType4Selected(data) }
    }
}
