/*
 * Builds and shows an alert dialog that previews a launcher icon change, with the from and to icon
 * drawables on either side of an arrow, filled from AlertData. The inflated view is wrapped in an
 * AlertPopupViewHolder whose listener is an AppIconDialogActions built from the context, dialog,
 * handler and data, and each field of the data is then bound to the holder's views. After binding,
 * the impression is tracked, the dialog is shown, an optional auto-dismiss is scheduled, the
 * dismiss listener is attached and the window width is set. Nothing is shown when the context is
 * null or no valid fragment is found for it.
 */
package com.application.zomato.appicon

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.camera.core.a0
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextBinder
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.data.button.ButtonData

object AppIconPopupDialog {

    @JvmStatic
    fun showAppIconPopup(
        data: AlertData,
        context: Context?,
        actionHandler: (ButtonData?) -> Unit,
        fromIcon: AppIcon,
        toIcon: AppIcon
    ) {
        if (context == null) return

        val fragment = AtomicViewUtils.getFragment(context)
        // A context that does not resolve to a valid fragment also ends the call before anything
        // is inflated.
        if (ListUtils2.isInvalid(fragment)) return

        // Resolved up front; they fill the left and right images near the end of binding.
        val leftImageResource = getLauncherIconRes(fromIcon)
        val rightImageResource = getLauncherIconRes(toIcon)

        // set layout
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, since the dialog becomes its container through setView.
        val view = layoutInflater.inflate(
            R.layout.layout_app_icon_popup_dialog,
            null,
            false
        )
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setOnCancelListener(AppIconCancelListener(null))
        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            android.support.v4.media.d_2.s(0, window)
        }

        // set listener
        val listener = AppIconDialogActions(context, dialog, actionHandler, data)

        val holder = AlertPopupViewHolder(view, listener)
        // A null isBlocking leaves the dialog cancelable, while true makes back presses unable to
        // cancel it.
        dialog.setCancelable(data.isBlocking?.not() ?: true)
        dialog.setCanceledOnTouchOutside(data.cancellableOnOutsideTouch ?: true)

        data.let { item ->

            item.image
                ?.let { image ->
                    holder.alertImage?.apply {
                        // Only the width is taken from the data, converted from dp; the height
                        // keeps the layout's value.
                        image.width?.let { layoutParams.width = AtomicViewUtils.dpToPx(it) }
                        AtomicViewUtils.setImageData(this, item.image, null)
                    }
                }
                ?: run {
                    // Reached when item.image is null, and also when holder.alertImage is null,
                    // because the ?.apply chain then yields null.
                    holder.popupIcon?.apply {
                        text = item.icon?.code
                        val color = AtomicViewUtils.getColorFromData(holder.itemView.context, item.icon?.color)
                            ?: AtomicViewUtils.getDefaultColor(holder.itemView.context)
                        setTextColor(color)
                        // The icon view hides itself when the icon code is missing or blank.
                        visibility =
                            if (text.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    }
                }

            AtomicViewUtils.setImageData(
                holder.fullImage,
                item.fullImage,
                null
            )
            AtomicViewUtils.setImageData(
                holder.fullBgImage,
                item.fullBgImage,
                null
            )
            // The background image is clipped only when one is given, while the full image and bg
            // image get rounded corners regardless.
            if (item.fullBgImage != null) {
                AtomicViewUtils.clipToRoundedCorners(holder.sushiSpacingExtra, 0, holder.fullBgImage)
            }
            AtomicViewUtils.setRoundedCorners(holder.sushiSpacingExtra, 0, holder.fullImage)

            holder.popupTitle?.apply {
                AtomicViewUtils.setTextData(
                    this,
                    ZTextData.create(45, item.title, colorAttr = android.R.attr.textColorPrimary)
                )
                // Falls back to centered text when the title or its alignment is missing; the
                // message below does the same.
                gravity =
                    item.title?.alignment?.let { AtomicViewUtils.getGravityFromAlignment(it) } ?: Gravity.CENTER
            }
            AtomicViewUtils.setImageData(
                holder.bgImage,
                item.bgImage,
                null
            )
            AtomicViewUtils.setRoundedCorners(holder.sushiSpacingExtra, 0, holder.bgImage)

            holder.popupMessage?.apply {
                AtomicViewUtils.setTextData(
                    this,
                    ZTextData.create(26, item.message, colorAttr = android.R.attr.textColorPrimary)
                )
                gravity =
                    item.message?.alignment?.let { AtomicViewUtils.getGravityFromAlignment(it) }
                        ?: Gravity.CENTER
            }
            if (item.subtitle1 != null) {
                holder.popupSubtitle1?.apply {
                    this.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(
                        this,
                        ZTextData.create(13, item.subtitle1, textColor = R.color.sushi_grey_800)
                    )
                }
            } else {
                holder.popupSubtitle1?.visibility = View.GONE
            }
            // Width and height default to dimen14 independently, so data with width 20 and no
            // height gives dpToPx(20) by dimen14. Without messageLeftImage the size is left
            // untouched.
            holder.popupMessageLeftImage?.apply {
                item.messageLeftImage?.let { leftImage ->
                    this.layoutParams.width =
                        leftImage.width?.let { AtomicViewUtils.dpToPx(it) }
                            ?: holder.dimen14
                    this.layoutParams.height =
                        leftImage.height?.let { AtomicViewUtils.dpToPx(it) }
                            ?: holder.dimen14
                }
            }
            holder.popupMessageLeftImage?.let {
                AtomicViewUtils.setImageData(
                    it,
                    item.messageLeftImage,
                    null
                )
            }

            // view to show top icon jsons
            holder.lottieAnimationView
                .also { lottieView ->
                    if (item.image?.animationData?.url.isNullOrBlank().not()) {
                        // The animation view is shown only for a non-blank URL and is sized from
                        // the animation data in dp, or size100 per axis. A missing repeatCount
                        // gives -1, Lottie's value for repeating without end.
                        lottieView?.also { lottieAnimation ->
                            AtomicViewUtils.setViewSize(
                                lottieAnimation,
                                item.image?.animationData?.width?.let { AtomicViewUtils.dpToPx(it.toInt()) }
                                    ?: holder.size100,
                                item.image?.animationData?.height?.let { AtomicViewUtils.dpToPx(it.toInt()) }
                                    ?: holder.size100
                            )
                            lottieAnimation.visibility = View.VISIBLE
                            lottieAnimation.setAnimationFromUrl(item.image?.animationData?.url)
                            lottieAnimation.repeatCount =
                                item.image?.animationData?.repeatCount ?: -1
                        }
                    } else {
                        lottieView?.visibility = View.GONE
                    }
                }

            if (item.positiveAction != null) {
                item.positiveAction!!.apply {
                    // Writes the default size into the data's own ButtonData before setButton
                    // reads it, so a missing size becomes medium.
                    this.size = this.size ?: "medium"
                }
                holder.positiveButton?.apply {
                    visibility = View.VISIBLE
                    // Only an explicit false hides separator1; null keeps it visible.
                    holder.separator1?.visibility =
                        if (item.separator1Visibility == false) View.GONE else View.VISIBLE
                    setButton(item.positiveAction)
                    // Type 0 matches this argument order: payload is the button data, owner the
                    // holder and target the alert data, as that branch casts them.
                    setOnClickListener(AppIconClickListener(0, item.positiveAction!!, holder, item))
                }
            } else {
                holder.positiveButton?.visibility = View.GONE
                holder.separator1?.visibility = View.GONE
            }

            if (item.negativeAction != null) {
                item.negativeAction!!.apply {
                    this.size = this.size ?: "medium"
                }
                holder.negativeButton?.apply {
                    visibility = View.VISIBLE
                    holder.separator2?.visibility =
                        if (item.separator2Visibility == false) View.GONE else View.VISIBLE
                    setButton(item.negativeAction)
                    setOnClickListener(MultiActionClickListener(0, item, holder, item.negativeAction!!))
                }
            } else {
                holder.negativeButton?.visibility = View.GONE
                holder.separator2?.visibility = View.GONE
            }
            if (item.fullBgImage != null) {
                holder.container?.apply {
                    AtomicViewUtils.setMarginsFromDimens(this, null, R.dimen.sushi_spacing_loose, null, R.dimen.sushi_spacing_loose)
                }
            }
            StaticTextBinder.bindTextData(
                holder.arrowText,
                ZTextData.create(29, null, text = "➞", colorAttr = R.attr.themeColor400)
            )
            holder.arrowText?.setTextSize(
                androidx.compose.foundation.layout.c_2.c(holder.itemView, "getContext(...)", R.dimen.size38).toFloat()
            )
            holder.leftImage?.setImageResource(leftImageResource)
            holder.rightImage?.setImageResource(rightImageResource)
            // separator2 is decided again here from the buttons alone, replacing the value set
            // above. With both buttons shown it is visible even when separator2Visibility is
            // false.
            val showSeparator =
                (holder.positiveButton?.visibility == View.VISIBLE &&
                        holder.negativeButton?.visibility == View.VISIBLE)

            holder.separator2?.visibility = if (showSeparator) View.VISIBLE else View.GONE

            // Both buttons get the same fixed height, whatever size they were given.
            holder.positiveButton?.setHeight(AtomicInit.getDimen(R.dimen.size42))
            holder.negativeButton?.setHeight(AtomicInit.getDimen(R.dimen.size42))
        }

        // The impression is tracked before show, and is skipped when no tracking provider is
        // available.
        AtomicInit.atomicProvider?.getTrackingProvider()?.also {
            it.trackImpression(data)
        }

        dialog.show()
        // The delay is the whole number of seconds times 1000, so 3 seconds posts the runnable
        // after 3000 ms on the main thread.
        data.autoDismissData?.timeInSeconds?.let { timeInSeconds ->
            Handler(Looper.getMainLooper()).postDelayed(
                a0(1, context, dialog),
                timeInSeconds.toInt() * 1000L
            )
        }
        // Set after show, so the dismiss listener is attached once the dialog is already on
        // screen.
        dialog.setOnDismissListener(
            AppIconDismissListener(data, context, actionHandler, null, dialog)
        )
        // Copies the current window attributes so only the width changes, to 80 percent of the
        // screen: 1080 px gives 864.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = (AtomicViewUtils.getScreenWidth(context) * 0.8).toInt()
        dialog.window?.attributes = layoutParams
    }
}
