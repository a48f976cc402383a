package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2

/** The Zomato Pay cart page: its header (title, subtitle, icons) and the tooltip under it. */
class ZomatoPayV3CartFragment : Fragment() {
    /** The page's views. */
    class Binding(
        val root: LinearLayout,
        val title: ZTextView,
        val subtitle: ZTextView,
        val iconsContainer: LinearLayout,
        val tooltipView: TooltipSnippetType2,
        /** The placeholder that pulses while the cart loads. */
        val shimmerView: com.zomato.ui.atomiclib.molecules.ShimmerView
    ) {
        /** The header's top row, which holds its icons (the same row as [iconsContainer]). */
        val toplayoutContainer: LinearLayout
            get() = iconsContainer
    }

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val icons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        binding = Binding(root, ZTextView(context), ZTextView(context), icons, TooltipSnippetType2(context),
            com.zomato.ui.atomiclib.molecules.ShimmerView(context))
        root.addView(binding.title)
        root.addView(binding.subtitle)
        root.addView(icons)
        root.addView(binding.tooltipView.apply { visibility = View.GONE })
        root.addView(binding.shimmerView.apply { visibility = View.GONE })
        return root
    }
}
