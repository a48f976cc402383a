package com.zomato.ui.atomiclib.snippets.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.application.zomato.R

/**
 * A confirmation dialog: a title, a message, a subtitle and up to two buttons (negative, then positive), whose
 * taps go to the [Builder]'s listener.
 */
class DialogSnippet private constructor(context: Context, builder: Builder) : Dialog(context) {

    /** Takes the dialog's button taps; each tap leaves dismissing to the listener. */
    interface ZCustomDialogListener {
        fun onPositiveClicked(zCustomDialog: DialogSnippet)
        fun onNegativeClicked(zCustomDialog: DialogSnippet)
    }

    val titleView: TextView
    val messageView: TextView
    val subtitleView: TextView
    val positiveButton: Button
    val negativeButton: Button

    init {
        setContentView(R.layout.dialog_snippet)
        titleView = findViewById<TextView>(R.id.dialog_title)!!
        messageView = findViewById<TextView>(R.id.dialog_message)!!
        subtitleView = findViewById<TextView>(R.id.dialog_subtitle)!!
        positiveButton = findViewById<Button>(R.id.dialog_positive_button)!!
        negativeButton = findViewById<Button>(R.id.dialog_negative_button)!!
        bind(titleView, builder.title)
        bind(messageView, builder.message)
        bind(subtitleView, builder.subtitle)
        bind(positiveButton, builder.positiveButtonText)
        bind(negativeButton, builder.negativeButtonText)
        positiveButton.setOnClickListener {
            builder.listener?.onPositiveClicked(this) ?: run {
                dismiss()
                builder.dialogClickListener?.invoke()
            }
        }
        negativeButton.setOnClickListener { builder.listener?.onNegativeClicked(this) ?: dismiss() }
    }

    private fun bind(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** A builder of a dialog in [context] (a null context fails here). */
    class Builder(context: Context?) {
        val context: Context = requireNotNull(context)
        var title: CharSequence? = null
        var message: CharSequence? = null
        /** A line under the message; empty shows none. */
        var subtitle: CharSequence? = null
        var positiveButtonText: CharSequence? = null
        var negativeButtonText: CharSequence? = null
        var listener: ZCustomDialogListener? = null
        /** Runs after a tap on the positive button closed the dialog (when no [listener] takes the taps). */
        var dialogClickListener: (() -> Unit)? = null

        /** The text of a dialog's single button: its positive one. */
        var buttonText: CharSequence?
            get() = positiveButtonText
            set(value) { positiveButtonText = value }

        fun setMessage(@StringRes textRes: Int) { message = context.getString(textRes) }
        fun setPositiveButtonText(@StringRes textRes: Int) { positiveButtonText = context.getString(textRes) }
        fun setNegativeButtonText(@StringRes textRes: Int) { negativeButtonText = context.getString(textRes) }

        /** Builds the dialog and shows it. */
        fun show(): DialogSnippet = DialogSnippet(context, this).also { it.show() }
    }
}
