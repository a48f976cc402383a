package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** UI helpers of the kit's screens, and of the server's UI data: colours, text, gravity, placeholders. */
object AtomicUiUtils {
    /** Closes [activity] unless it is already closing. */
    @JvmStatic
    fun finishActivity(activity: Activity?) {
        if (activity != null && !activity.isFinishing) activity.finish()
    }

    /** Fades [activity]'s newly started screen in over the one it leaves. */
    @JvmStatic
    fun applyActivityTransition(activity: Activity) {
        activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
    }

    /** [url] without the spaces around it; null when blank. */
    @JvmStatic
    fun normalizeUrl(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }

    /** [query] ("a=1&b=2") with [params] added (each key once, encoded); null when there is nothing. */
    @JvmStatic
    fun appendQueryParams(query: String?, params: Map<String, String>): String? {
        val kept = query?.split('&')?.filter { Uri.decode(it.substringBefore('=')) !in params }?.joinToString("&")
        val builder = Uri.Builder().encodedQuery(kept?.takeIf { it.isNotEmpty() })
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().encodedQuery
    }

    /** The colour [colorData] names, in [context]; null when it names none. */
    @JvmStatic
    fun getColor(context: Context, colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, colorData)

    /** The screen's width in px, as [context] sees it. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = AtomicViewUtils.getScreenWidth(context)

    /** Gives [view] a [fillColor] background with corners of [radius] and a [strokeWidth] px [strokeColor] border. */
    @JvmStatic
    fun setRoundedBackground(view: View, fillColor: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
        AtomicViewUtils.setRoundedBackground(view, fillColor, radius, strokeColor, strokeWidth)

    /** Shows [zTextData] in [textView] (hidden when there is no text). */
    @JvmStatic
    fun setTextData(textView: TextView?, zTextData: ZTextData?) = AtomicViewUtils.setTextData(textView, zTextData)

    /** The gravity of an alignment ("left", "center", "right" …); start when there is none. */
    @JvmStatic
    fun getGravity(alignment: String?): Int =
        alignment?.let { AtomicViewUtils.getGravityFromAlignment(it) } ?: Gravity.START

    /** A plain placeholder of [placeholderColor] for an image loading into [view]; none without a colour. */
    @JvmStatic
    fun getPlaceholder(placeholderColor: ColorData?, view: View?): Drawable? {
        val context = view?.context ?: return null
        return getColor(context, placeholderColor)?.let { ColorDrawable(it) }
    }

    /**
     * [text] with the icon-font glyphs [prefixIconCode] before it and [suffixIconCode] after it
     * (a space apart; [addSpaces] false: none): the text in [textColor], each icon in the colour
     * [iconColors] gives (the first for both when only one is given), all at [textSize] px.
     */
    @JvmStatic
    fun getTextWithIcons(
        context: Context,
        text: CharSequence?,
        textColor: Int,
        suffixIconCode: String?,
        prefixIconCode: String?,
        textSize: Float,
        addSpaces: Boolean,
        iconColors: List<Int>
    ): CharSequence {
        val builder = SpannableStringBuilder()
        val space = if (addSpaces) " " else ""
        fun appendColored(part: CharSequence, color: Int) {
            val start = builder.length
            builder.append(part)
            builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(textSize.toInt()), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (!prefixIconCode.isNullOrEmpty()) appendColored(prefixIconCode + space, iconColors.firstOrNull() ?: textColor)
        appendColored(text ?: "", textColor)
        if (!suffixIconCode.isNullOrEmpty()) appendColored(space + suffixIconCode, iconColors.lastOrNull() ?: textColor)
        return builder
    }
}
