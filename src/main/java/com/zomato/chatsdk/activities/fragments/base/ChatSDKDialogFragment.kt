package com.zomato.chatsdk.activities.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.atom.ZTextView

/** A chat dialog: its title and two buttons; a tap on the positive one tells [listener]; either closes it. */
class ChatSDKDialogFragment : DialogFragment() {
    /** Hears of the dialog's positive button. */
    interface Listener {
        fun onPositiveActionClicked()

        /** The dialog's action button: it acts as the positive one and closes [dialog]. */
        fun onActionClicked(dialog: ChatSDKDialogFragment) {
            onPositiveActionClicked()
            dialog.dismiss()
        }
    }

    var dialogData: ChatSDKDialogViewData? = null
    var listener: Listener? = null

    /** Collects a dialog for [activity]; [show] shows it. */
    class Builder(val activity: FragmentActivity) {
        var dialogData: ChatSDKDialogViewData? = null
        var listener: Listener? = null

        companion object {
            @JvmStatic
            fun show(builder: Builder): ChatSDKDialogFragment = ChatSDKDialogFragment().apply {
                dialogData = builder.dialogData
                listener = builder.listener
                isCancelable = builder.dialogData?.isBlocking != true
                show(builder.activity.supportFragmentManager, TAG)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = dialogData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply { text = data?.title?.text })
            addView(Button(context).apply {
                text = data?.positiveAction?.text
                setOnClickListener {
                    listener?.onPositiveActionClicked()
                    dismiss()
                }
            })
            addView(Button(context).apply {
                text = data?.neutralAction?.text
                setOnClickListener { dismiss() }
            })
        }
    }

    companion object {
        const val TAG = "ChatSDKDialogFragment"
    }
}
