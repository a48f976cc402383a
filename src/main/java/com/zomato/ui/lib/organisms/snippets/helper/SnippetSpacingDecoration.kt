package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.SpacingConfigProvider
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemInterface
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingSides
import com.zomato.ui.lib.data.SnippetConfigHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.SnippetShapeData
import com.zomato.ui.lib.data.SnippetDecorationData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * The space between a list's snippets, as its [spacingProvider] gives it for each row; the first
 * row gets [topPadding] pixels more above it. [context] is the list's screen. With a
 * [styleProvider], each row's background colour is drawn behind it; [color] is drawn where it gives none.
 */
class SnippetSpacingDecoration(
    spacingProvider: SpacingProvider,
    private val topPadding: Int? = null,
    val context: Context? = null,
    private val styleProvider: SnippetStyleProvider? = null,
    private val color: Int? = null
) : ItemSpacingDecoration(spacingProvider) {

    /** How each row of a list is styled; null leaves that style as the row has it. */
    interface SnippetStyleProvider {
        fun getSnippetAlpha(position: Int): Float?
        fun getSnippetElevation(position: Int): Float?
        fun getSpacingSides(position: Int): SpacingSides?
        fun getSnippetBgColor(position: Int): Int?
        fun getSnippetCornerRadius(position: Int): CornerRadiusData?
        fun getSnippetStrokeWidth(position: Int): Float?
        fun getSnippetStrokeColor(position: Int): Int?
        fun getSnippetShapeType(position: Int): SnippetShapeData?
        fun doNotSetStyles(position: Int): Boolean?
        fun getHeaderProvider(): HeaderProvider?
        fun getSnippetPosterUrl(position: Int): String?
    }

    /** Gives a list's section headers. */
    interface HeaderProvider

    /**
     * A list's spacing and look per row (null leaves it to the [DefaultConfig] or unset): rows it
     * skips get no space; a row's own [SpacingConfigurationHolder] wins over the top offset and
     * bottom spacing it gives; its background colour and corner radius are drawn behind it.
     */
    interface SpacingDataProvider {
        fun shouldSkipSpacing(position: Int): Boolean?
        fun getTopRadius(position: Int): Float?
        fun getDefaultConfig(): DefaultConfig?
        fun getTopOffset(position: Int): Float?
        fun getDecorationData(position: Int): SnippetDecorationData?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        fun getBottomRadius(position: Int): Float?
        fun getBottomSpacing(position: Int): Int?
        fun getSnippetType(position: Int): String?
        fun getSpacingConfigurationHolder(position: Int): SpacingConfigurationHolder?
        fun getBgColor(position: Int): Int?
    }

    /** The space every row keeps when its provider gives none (pixels). */
    class DefaultConfig(val topOffset: Int = 0, val bottomSpacing: Int = 0)

    constructor(dataProvider: SpacingDataProvider) : this(
        object : SpacingProvider {
            override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                if (dataProvider.shouldSkipSpacing(itemPosition) == true) return null
                dataProvider.getSpacingConfigurationHolder(itemPosition)?.spacingConfiguration?.let { return it }
                val defaults = dataProvider.getDefaultConfig()
                return SpacingConfiguration(
                    top = dataProvider.getTopOffset(itemPosition)?.toInt() ?: defaults?.topOffset ?: 0,
                    bottom = dataProvider.getBottomSpacing(itemPosition) ?: defaults?.bottomSpacing ?: 0,
                )
            }
        },
        styleProvider = object : SnippetStyleProvider {
            override fun getSnippetAlpha(position: Int): Float? = null
            override fun getSnippetElevation(position: Int): Float? = null
            override fun getSpacingSides(position: Int): SpacingSides? = null
            override fun getSnippetBgColor(position: Int): Int? = dataProvider.getBgColor(position)
            override fun getSnippetCornerRadius(position: Int): CornerRadiusData? = dataProvider.getCornerRadiusData(position)
            override fun getSnippetStrokeWidth(position: Int): Float? = null
            override fun getSnippetStrokeColor(position: Int): Int? = null
            override fun getSnippetShapeType(position: Int): SnippetShapeData? = null
            override fun doNotSetStyles(position: Int): Boolean? = dataProvider.getBgColor(position) == null
            override fun getHeaderProvider(): HeaderProvider? = null
            override fun getSnippetPosterUrl(position: Int): String? = null
        },
    )

    /** How each row is spaced and drawn, row by row (null leaves it as the decoration's default). */
    interface Provider {
        fun getSnippetConfig(position: Int): SnippetConfigHolder?
        fun getElevation(position: Int): Float?
        fun shouldDrawDecoration(position: Int): Boolean?
        fun getSnippetType(position: Int): String?
        fun getBorderColor(position: Int): Int?
        fun getSpacingConfigProvider(position: Int): SpacingConfigProvider?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        fun getConfig(): Config?
        fun getStartOffset(position: Int): Float?
        fun getEndOffset(position: Int): Float?
        fun getBackgroundColor(position: Int): Int?
    }

    /** The space around every row (pixels) when the [Provider] gives no offsets. */
    class Config(val horizontalOffset: Int = 0, val verticalSpacing: Int = 0)

    /** Spaces each row by its start/end offsets and draws its background, elevation, border and corners as [provider] gives them. */
    constructor(provider: Provider) : this(
        object : SpacingProvider {
            override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                if (provider.shouldDrawDecoration(itemPosition) == false) return null
                val config = provider.getConfig()
                return SpacingConfiguration(
                    left = provider.getStartOffset(itemPosition)?.toInt() ?: config?.horizontalOffset ?: 0,
                    right = provider.getEndOffset(itemPosition)?.toInt() ?: config?.horizontalOffset ?: 0,
                    bottom = config?.verticalSpacing ?: 0,
                )
            }
        },
        styleProvider = object : SnippetStyleProvider {
            override fun getSnippetAlpha(position: Int): Float? = null
            override fun getSnippetElevation(position: Int): Float? = provider.getElevation(position)
            override fun getSpacingSides(position: Int): SpacingSides? = null
            override fun getSnippetBgColor(position: Int): Int? = provider.getBackgroundColor(position)
            override fun getSnippetCornerRadius(position: Int): CornerRadiusData? = provider.getCornerRadiusData(position)
            override fun getSnippetStrokeWidth(position: Int): Float? = null
            override fun getSnippetStrokeColor(position: Int): Int? = provider.getBorderColor(position)
            override fun getSnippetShapeType(position: Int): SnippetShapeData? = null
            override fun doNotSetStyles(position: Int): Boolean? = provider.shouldDrawDecoration(position) == false
            override fun getHeaderProvider(): HeaderProvider? = null
            override fun getSnippetPosterUrl(position: Int): String? = null
        },
    )

    /** The settings a [DataProvider] gives for the whole list. */
    class HelperConfig

    /**
     * A screen's rows, position by position (null: the row gives none): the decoration spaces a row
     * by its float spacing below it and draws its background colour and corner radius.
     */
    interface DataProvider {
        fun getSnippetData(position: Int): SnippetData?
        fun getItemInterface(position: Int): ItemInterface?
        fun getBackgroundColor(position: Int): Int?
        fun getCornerRadius(position: Int): CornerRadiusData?
        fun getFloatValue(position: Int): Float?
        fun getIntegerValue(position: Int): Int?
        fun getBooleanValue(position: Int): Boolean?
        fun getStringValue(position: Int): String?
        fun getFloatSpacing(position: Int): Float?
        fun getFloatDimension(position: Int): Float?
        fun getHelperConfig(): HelperConfig?
    }

    constructor(dataProvider: DataProvider) : this(
        object : SpacingProvider {
            override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration =
                SpacingConfiguration(bottom = dataProvider.getFloatSpacing(itemPosition)?.toInt() ?: 0)
        },
        styleProvider = object : SnippetStyleProvider {
            override fun getSnippetAlpha(position: Int): Float? = null
            override fun getSnippetElevation(position: Int): Float? = null
            override fun getSpacingSides(position: Int): SpacingSides? = null
            override fun getSnippetBgColor(position: Int): Int? = dataProvider.getBackgroundColor(position)
            override fun getSnippetCornerRadius(position: Int): CornerRadiusData? = dataProvider.getCornerRadius(position)
            override fun getSnippetStrokeWidth(position: Int): Float? = null
            override fun getSnippetStrokeColor(position: Int): Int? = null
            override fun getSnippetShapeType(position: Int): SnippetShapeData? = null
            override fun doNotSetStyles(position: Int): Boolean? = dataProvider.getBackgroundColor(position) == null
            override fun getHeaderProvider(): HeaderProvider? = null
            override fun getSnippetPosterUrl(position: Int): String? = null
        },
    )

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (topPadding != null && parent.getChildAdapterPosition(view) == 0) outRect.top += topPadding
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (styleProvider == null && color == null) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || styleProvider?.doNotSetStyles(position) == true) continue
            val color = styleProvider?.getSnippetBgColor(position) ?: color ?: continue
            paint.color = color
            canvas.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
