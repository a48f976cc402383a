/*
 * Shows a dialog that cannot be cancelled and asks the user to allow notifications. It is opened
 * through the companion's showDialog, which puts the serializable data into the arguments under
 * TAG. Once the view exists, it fills in the message, records in preferences that permission was
 * asked, and logs a shown event. On API 33 and up, the positive button launches the
 * POST_NOTIFICATIONS request, and PermissionResultListener reports the answer to the callback and
 * dismisses; below 33 it opens app settings instead. Dismissal resets the static isShowing flag
 * and logs a dismissed event.
 */
package com.zomato.notifications.permission

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.notifications.NotificationKitProvider
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class NotificationPermissionFragment : DialogFragment() {
    /**
     * Kept only on this instance, not in the arguments, and cleared in onDetach;
     * PermissionResultListener reads it to report granted or denied.
     */
    var callback: PermissionDecisionCallback? = null

    /** What decides on the user's answer: the caller's callback. */
    val viewModel: PermissionDecisionCallback? get() = callback
    private var messageBox: ZTextView? = null
    private var positiveButton: ZButton? = null
    private var fragmentData: NotificationPermissionFragmentData? = null

    /**
     * Registered in a field initializer so the registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PermissionResultListener(this)
    )

    companion object {
        const val TAG = "NotificationPermission"

        // Shared across instances: show sets it after committing the add, and onDismiss clears it;
        // only this class writes it.
        var isShowing = false
            private set

        fun showDialog(
            fragmentManager: FragmentManager,
            callback: PermissionDecisionCallback?,
            data: NotificationPermissionFragmentData?
        ) {
            // If an instance is already found under TAG, the call does nothing, so the first
            // dialog and its callback are kept.
            if (fragmentManager.findFragmentByTag(TAG) is NotificationPermissionFragment) {
                return
            }

            val dialog = NotificationPermissionFragment()
            dialog.callback = callback
            val bundle = Bundle()
            bundle.putSerializable(TAG, data)
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notification_permission, container, false)

        // Clearing the window background lets the rounded view background show through, and
        // requestFeature must run before the dialog's content is set.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        // Both dismiss events are logged only when a tracker exists; it is cast to
        // NotificationKitTrackerImpl to read the event name.
        NotificationKitProvider.getTracker()?.let {
            val impl = it as NotificationKitTrackerImpl
            val builder = TablesTracker.Builder()
            builder.eventName = impl.permissionPopupDismissedEventName
            Jumbo.logEvent(builder.build())
            NotificationTrackingHelper.trackEvent(
                NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST_POP_UP_DISMISS
            )
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messageBox = view.findViewById(R.id.message_box)
        val headerIcon = view.findViewById<ImageView>(R.id.permission_dialog_header_icon)
        positiveButton = view.findViewById(R.id.positive_button)

        // Reading the data from the arguments means a missing or wrongly typed value leaves
        // fragmentData null, and the layout's own message stays.
        arguments?.let {
            fragmentData = it.getSerializable(TAG) as? NotificationPermissionFragmentData
        }

        val dialogSubTitleValue = fragmentData?.dialogSubTitleValue

        if (!dialogSubTitleValue.isNullOrEmpty())
            messageBox?.text = fragmentData?.dialogSubTitleValue.toString()

        // Below API 33, a subtitle such as "Get order updates" becomes that text, a newline and
        // the permission_dialog_enablenotif string, and is written back into fragmentData; with
        // null data the message keeps its text without that line.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            positiveButton?.setText(R.string.permission_dialog_gotosetting)
            fragmentData?.run {
                this.dialogSubTitleValue = "${messageBox?.text}\n${ResourceUtils.getString(R.string.permission_dialog_enablenotif)}"
            }
            fragmentData?.dialogSubTitleValue?.let { messageBox?.text = it }
        }

        // Runs on every view creation, so it also refreshes the timestamp that
        // wasPushPermissionAskedRecently compares against.
        markPermissionAsked()

        NotificationKitProvider.getTracker()?.let {
            val impl = it as NotificationKitTrackerImpl
            val builder = TablesTracker.Builder()
            builder.eventName = impl.permissionPopupShownEventName
            Jumbo.logEvent(builder.build())
        }
        // Unlike the dismiss event, this one is sent even without a tracker, with TYPE_UNSPECIFIED
        // when the data has no source.
        NotificationTrackingHelper.trackEvent(
            NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE,
            sourceType = fragmentData?.source
                ?: NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
        )

        view.background = AtomicViewUtils.createRoundedBackground(40f, -1, view)

        // Below API 33 there is no permission to ask for: the button opens the app's notification
        // settings and the dialog closes.
        positiveButton?.setOnClickListener {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // If building the intent fails, nothing is launched, but the dialog still closes.
                getAppSettingsIntent(requireContext())?.let { startActivity(it) }
                dismissAllowingStateLoss()
            } else {
                // The answer arrives later in PermissionResultListener, which also dismisses the
                // dialog.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        view.requireViewById<View>(R.id.negative_button).setOnClickListener {
            // Reuses the listener's denied path, so the button and a system denial report the same
            // way and both dismiss.
            PermissionResultListener(this).onActivityResult(false)
        }
    }

    /**
     * Adds the fragment with commit, which runs asynchronously, and marks isShowing right away.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@NotificationPermissionFragment, tag)
            commit()
            isShowing = true
        }
    }
}
