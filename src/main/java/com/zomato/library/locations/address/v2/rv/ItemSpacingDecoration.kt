/*
 * Sets spacing around each recycler item based on what the adapter holds at that position.
 * LocationData items are spaced by their type code. LocationHeaderV3Data items get even vertical
 * spacing. FormFieldDataType2 items get a bottom gap plus page-side margins. Any other item keeps
 * the zero offsets from super.
 */
package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.models.LocationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

class ItemSpacingDecoration(val firstItemSpacing: Int, val otherItemSpacing: Int): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        // Only UniversalAdapter items are inspected; with any other adapter every item keeps zero
        // offsets.
        if (adapter is UniversalAdapter) {
            adapter.getItem(parent.getChildAdapterPosition(view))?.let {
                if (it is LocationData) {
                    when(it.type) {
                        // With firstItemSpacing 24 and otherItemSpacing 16, this gives top 24 and
                        // bottom 8.
                        1 -> {
                            outRect.run {
                                top = firstItemSpacing
                                bottom = otherItemSpacing/2
                            }
                        }
                        // Integer division truncates: otherItemSpacing 16 gives a top of 4, and 10
                        // gives a top of 2.
                        2 -> {
                            outRect.run {
                                if ((it as? AddressField)?.identifier == "CompleteAddress") {
                                    top = otherItemSpacing/4
                                    bottom = 0
                                } else {
                                    top = otherItemSpacing/4
                                    bottom = 0
                                }
                            }
                        }
                        // Mirrors type 1: with firstItemSpacing 24 and otherItemSpacing 16, this
                        // gives top 8 and bottom 24.
                        3 -> {
                            outRect.run {
                                top = otherItemSpacing/2
                                bottom = firstItemSpacing
                            }
                        }
                    }
                } else if (it is LocationHeaderV3Data) {
                    // Bottom copies the top that was just assigned, so otherItemSpacing 16 gives 8
                    // on both sides.
                    outRect.run {
                        top = otherItemSpacing/2
                        bottom = top
                    }
                } else if (it is FormFieldDataType2) {
                    // Top stays 0 from the base call; left and right use the page-side dimension
                    // read on each layout pass.
                    outRect.run {
                        bottom = otherItemSpacing
                        val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        left = spacing
                        right = spacing
                    }
                }
            }
        }
    }
}
