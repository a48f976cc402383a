/*
 * Sends a click to one of many screens, view holders and snippets through a single
 * View.OnClickListener. The constructor stores a target object and an integer action code, and
 * onClick picks the branch for that code, casts target to the type that branch expects and calls
 * into it. Codes 0 to 28 each map to one fixed type, and any other code is handled as a
 * ZCheckboxType5Snippet. The caller must pair each code with a target of the matching type,
 * because every branch uses a hard `as` cast that throws ClassCastException on a mismatch. Most
 * branches hand the click to a listener, presenter or method on the target, while code 3 runs
 * profile validation, saving and upload inline.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.application.zomato.R
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.r
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVH
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.LocationChangeVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationBundledVH
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.healthy.viewmodel.HealthyMenuViewModel
import com.library.zomato.ordering.offerwall.view.OfferwallView
import com.library.zomato.ordering.uikit.UiKitUtils
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.utils.BaseUrlProvider
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.chatsdk.chatuikit.snippets.ChatAttachmentSnippet
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UserInfoCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Snippet
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionType5Snippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet

/**
 * Both target and action are read-only, so one instance always runs the same branch against the
 * same object for its whole life.
 */
class ClickActionDispatcher2(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * The clicked view is passed on only by codes 8 and 20; every other branch works from the
     * target's own state.
     */
    override fun onClick(view: View) {
        when (action) {
        // Flips the activity's checkbox; when checkBox is null the click does nothing.
        0 -> {
            (target as GenericFormActivity).let {
                it.checkBox?.let { checkBox ->
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
        }
        // The host is told only if the dialog's activity implements QuitDialogListener; otherwise
        // the safe cast gives null and the click is dropped.
        1 -> {
            (target as QuitDialog).let {
                val activity = it.activity
                (activity as? QuitDialog.QuitDialogListener)?.onQuit(it)
            }
        }
        2 -> {
            (target as GoldThankYouFragment).let {
                // A null navigatorRef or a null result from get() skips the deep link; the deep
                // link itself may be null if holder or model is missing.
                val navigator = it.navigatorRef?.get()
                if (navigator != null) {
                    navigator.openDeepLink(it.holder?.model?.crossClickDeepLink)
                }
            }
        }
        // Validates the edit-profile form and shows at most one error toast. It then either leaves
        // the screen when nothing changed, or writes the values into the local profile and uploads
        // them.
        3 -> {
            (target as EditProfileActivity).let { b2 ->
                val bVar = b2.presenter

                val activity = bVar.view as EditProfileActivity
                // A failure to hide the keyboard is only logged, so validation still runs.
                try {
                    CommonsViewHelper.hideKeyboard(activity)
                } catch (e: Exception) {
                    CommonsLogger.logException(e)
                }
                // str holds the message to show and z2 whether saving may go ahead; later checks
                // overwrite str, so only the last failing check's message appears, e.g. a name
                // "Al" plus email "x@" ends with the invalid-email message.
                var str: String
                var z2: Boolean
                // The trim predicate strips spaces and control characters from both ends. An empty
                // name gets the blank message, 1 or 2 characters get the minimum-length message
                // formatted with 3, and 3 or more pass.
                if (TextUtils.isEmpty((bVar.view as EditProfileActivity).binding.nameInput.text.toString().trim { it <= ' ' })) {
                    str = ResourceUtils.getString(R.string.name_cant_blank)
                    z2 = false
                } else if ((bVar.view as EditProfileActivity).binding.nameInput.text.toString().trim { it <= ' ' }.length >= 3) {
                    z2 = true
                    str = ""
                } else {
                    str = String.format(ResourceUtils.getString(R.string.name_min_length), 3)
                    z2 = false
                }
                // Phone is optional: length 0 passes, 1 to 4 fails (e.g. "1234"), and 5 or more
                // passes.
                val length = (bVar.view as EditProfileActivity).binding.phoneInput.text.toString().trim { it <= ' ' }.length
                if (length > 0 && length < 5) {
                    str = ResourceUtils.getString(R.string.invalid_number)
                    z2 = false
                }
                // An empty email is allowed; any other value must match the platform's
                // EMAIL_ADDRESS pattern.
                val trim = (bVar.view as EditProfileActivity).binding.emailInput.text.toString().trim { it <= ' ' }
                val emailHint = ResourceUtils.getString(R.string.email)
                // The hint text itself counts as an empty email
                if (trim.length > 0 && !emailHint.equals(trim) && !Patterns.EMAIL_ADDRESS.matcher(trim).matches()) {
                    str = ResourceUtils.getString(R.string.invalid_email)
                    z2 = false
                }

                // A string matches the empty regex only when it is empty, so the toast shows
                // exactly when a check set a message; every such check also cleared z2, so toast
                // and save never both happen.
                if (!str.matches("".toRegex())) {
                    Toast.makeText((bVar.view as EditProfileActivity).applicationContext, str, Toast.LENGTH_SHORT).show()
                }
                if (z2) {
                    val screen = bVar.view as EditProfileActivity
                    // Nothing to save: leave the screen instead
                    if (!screen.forceSave && (
                            screen.binding.nameInput.text.equals(screen.presenter.savedName) &&
                            screen.binding.phoneInput.text.equals(screen.presenter.savedPhone) &&
                            screen.binding.cityInput.text.equals(screen.presenter.savedCity) &&
                            screen.binding.descriptionInput.text.equals(screen.presenter.savedDescription) &&
                            screen.binding.genderInput.toString().equals(screen.presenter.savedGender))
                    ) {
                        (bVar.view as EditProfileActivity).onBackPressed()
                        // Returning here leaves onClick entirely, so no progress view, local
                        // update or upload takes place.
                        return
                    }
                    val binding = (bVar.view as EditProfileActivity).binding
                    // The progress view is shown before the data is built and the request is sent.
                    binding.progressView.visibility = View.VISIBLE
                    val name = binding.nameInput.text.toString()
                    val birthdayInput = binding.birthdayInput
                    // The builder takes name and birthday up front; the other fields are set one
                    // at a time, and EditProfileData is then built from the builder.
                    val builder = EditProfileData.Builder(name, birthdayInput.text)
                    val anniversaryInput = binding.anniversaryInput
                    builder.anniversary = anniversaryInput.text
                    val cityInput2 = binding.cityInput
                    builder.city = cityInput2.text.toString()
                    val descriptionInput2 = binding.descriptionInput
                    builder.description = descriptionInput2.text.toString()
                    val genderInput2 = binding.genderInput
                    builder.gender = genderInput2.toString()
                    val phoneInput2 = binding.phoneInput
                    builder.phone = phoneInput2.text.toString()
                    val emailInput = binding.emailInput
                    builder.email = emailInput.text.toString()
                    val handleInput = binding.handleInput
                    builder.handle = handleInput.text
                    val data = EditProfileData(builder)
                    // The built data is copied into the screen's profile before any network call,
                    // so local state changes even if the upload later fails; the city id comes
                    // from the presenter, not from a form field.
                    val profile = bVar.screen.profileHolder.userProfile
                    profile.setName(data.name)
                    profile.setHandle(data.handle)
                    profile.birthdaySection?.setText(data.birthday)
                    profile.anniversarySection?.setText(data.anniversary)
                    profile.genderSection?.setText(data.gender)
                    profile.setCity(data.city)
                    profile.setDescription(data.description)
                    profile.setPhone(data.phone)
                    profile.setEmail(data.email)
                    profile.setCityId(bVar.cityId)
                    // Stores the new username and a flag marking that a profile update was made.
                    BasePreferencesManager.putString("username", data.name)
                    BasePreferencesManager.putBoolean("is_profile_update_called", true)

                    val uploadManager = UploadManager.getInstance()
                    // Request values are read back from the profile rather than the form, so they
                    // carry whatever the setters above stored.
                    val profileName = profile.name
                    val birthday = profile.birthdaySection?.text ?: ""
                    val anniversary = profile.anniversarySection?.text ?: ""
                    // Map the selected gender text back to its option id
                    var genderId = ""
                    // If the gender section or its options are null, or no option's text equals
                    // the profile gender, genderId stays empty and gender is left out of the
                    // request; the first matching option wins.
                    val genderOptions = profile.genderSection?.options
                    if (genderOptions != null) {
                        for (option in genderOptions) {
                            if (profile.gender.equals(option.text)) {
                                genderId = option.id
                                break
                            }
                        }
                    }
                    val phone = profile.phone
                    val email = profile.email
                    val birthdayHint = profile.birthdaySection?.hint ?: ""
                    val anniversaryHint = profile.anniversarySection?.hint ?: ""
                    // Only non-empty values are sent. A birthday or anniversary equal to its
                    // section hint counts as unset, so untouched date fields are omitted while
                    // filled ones are sent.
                    val params = HashMap<String, String>()
                    if (!"".equals(profileName)) {
                        params["name"] = profileName
                    }
                    if (!"".equals(birthday) && !birthdayHint.equals(birthday)) {
                        params["birthday"] = birthday
                    }
                    if (!"".equals(anniversary) && !anniversary.equals(anniversaryHint)) {
                        params["anniversary"] = anniversary
                    }
                    if (!"".equals(genderId)) {
                        params["gender"] = genderId
                    }
                    if (!"".equals(phone)) {
                        // The phone value is sent under the key "mobile".
                        params["mobile"] = phone
                    }
                    if (!"".equals(email)) {
                        params["email"] = email
                    }
                    val defaultParams = NetworkUtils.getDefaultParams()
                    // The request goes to the base URL plus the user info path along with the
                    // default network params, and the enqueued UserInfoCallback receives the same
                    // values that were sent.
                    UploadManager.userApi.updateUserInfo(BaseUrlProvider.getBaseUrl(null) + "gw/user/info", params, defaultParams)
                            .enqueue(UserInfoCallback(uploadManager, profileName, birthday, anniversary, genderId, phone, email))
                }
            }
        }
        4 -> {
            (target as DrawerFragment).let {
                // With no view model nothing happens; otherwise the header's click action, which
                // may be null if page state or header data is missing, is posted wrapped in
                // DataWrapper and a header tap is tracked.
                it.viewModel?.let { drawerVM ->
                    drawerVM.actionItemEvent.postValue(
                            DataWrapper<ActionItemData?>(drawerVM.pageState.getValue()?.headerData?.clickAction)
                    )
                    DrawerTracker.track("header", null)
                }
            }
        }
        5 -> {
            (target as ZomatoPayV3CartFragment).let{
                // The overlay is hidden as soon as retryPayment returns.
                it.presenter.retryPayment()
                it.binding.progressOverlay.visibility = View.GONE
            }
        }
        6 -> {
            (target as PromoCardVH).let { b2 ->
                b2.clickHandler.invoke("on_promo_tap")
            }
        }
        7 -> {
            (target as CTInAppNativeInterstitialFragment).let {
                // The current layout params are saved before each view is detached. A view that
                // already has a parent cannot be added to another, so all three are removed first,
                // but only o is added to k.
                if (!it.j) {
                    // Moves the player views into the full-screen dialog
                    it.l.layoutParams.let { b1 ->
                        it.t = b1
                        it.s = it.o.layoutParams
                        it.r = it.q.layoutParams
                        (it.o.parent as ViewGroup).removeView(it.o)
                        (it.l.parent as ViewGroup).removeView(it.l)
                        (it.q.parent as ViewGroup).removeView(it.q)
                        it.k.addContentView(
                                it.o,
                                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        )
                        // j is set only after the move, so the next click takes the else branch.
                        it.j = true
                        it.k.show()
                    }
                } else {
                    it.xj()
                }
            }
        }
        8 -> {
            // Both the target and the clicked view are passed on.
            r.a(target as r, view)
        }
        9 -> {
            (target as MenuFab.MenuFabData2).handleToolTipClick(null)
        }
        10 -> {
            (target as GoldPlanBottomSheetFragment).dismiss()
        }
        11 -> {
            (target as ChooseManySectionVH).let { b2 ->
                b2.listener?.onSectionClicked()
            }
        }
        12 -> {
            (target as CustomisationBundledVH).let {
                // Haptic feedback runs only on API 23 and above. The view's haptic flag is turned
                // on first because performHapticFeedback does nothing while it is off, and
                // FLAG_IGNORE_GLOBAL_SETTING makes it fire even when system haptics are disabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val selectionView = it.selectionView
                    selectionView?.isHapticFeedbackEnabled = true
                    selectionView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
                val bundledItem = it.bundledItem
                // A null bundled item counts as unselected.
                val isSelected = bundledItem != null && bundledItem.isSelected
                val bundledItemSelectedListener = it.listener
                // Tapping a selected item sends a new copy with deSelected set, carrying its menu
                // item, title, type and rank. Tapping an unselected item sends the item itself,
                // which may be null.
                if (isSelected) {
                    bundledItemSelectedListener?.onBundledItemSelected(
                            MenuCustomisationBundledItemData(
                                    it.bundledItem?.menuItem,
                                    it.bundledItem?.title,
                                    deSelected = true,
                                    type = it.bundledItem?.type,
                                    rank = it.bundledItem?.rank
                            )
                    )
                } else {
                    bundledItemSelectedListener?.onBundledItemSelected(it.bundledItem)
                }
            }
        }
        13 -> {
            (target as MenuItemVH).let {
                // Only when menu item data exists, the listener gets the rating tap first and then
                // the item click with the holder's adapter position.
                it.itemData.menuItemData?.let { b2 ->
                    it.listener?.onMenuItemRatingTapped(b2)
                    it.listener?.onMenuItemClicked(b2, it.adapterPosition)
                }
            }
        }
        14 -> {
            (target as PromoCarouselVH).let { b2 ->
                var index = -1
                // The carousel position wraps by the adapter's item count, e.g. position 7 over 3
                // items gives index 1; with no adapter the index stays -1 and is still handed to
                // safeGet.
                b2.carouselAdapter?.let { adapter ->
                    index = b2.currentPosition % adapter.itemList.size
                }
                b2.promoData?.items?.let { items ->
                    ListUtils.safeGet(index, items)?.let {
                        // The carousel is paused before the listener is told, and only when
                        // safeGet returns an item.
                        b2.pause()
                        b2.listener?.onPromoClicked(it)
                    }
                }
            }
        }
        15 -> {
            (target as LocationChangeVH).let {
                it.listener.onLocationChangeClicked()
            }
        }
        16 -> {
            (target as CartItemVH).helper.refresh()
        }
        17 -> {
            (target as BaseMenuCustomizationFragment).onAddButtonClicked()
        }
        18 -> {
            (target as HealthyMenuViewModel).dataSource.refreshData()
        }
        19 -> {
            (target as OfferwallView).let {
                // The selection is cleared before the tap is tracked; the display code may be null
                // if promo data or its top container is missing.
                it.clearSelection()
                UiKitUtils.trackEvent(
                        it.promoData?.topContainer?.displayCode,
                        "tap",
                        null,
                        null,
                        null
                )
            }
        }
        20 -> {
            // Both the target and the clicked view are passed on.
            SelfieValidationView.Uc(target as SelfieValidationView, view)
        }
        21 -> {
            (target as DateRangePickerFragment).let {
                it.dismiss()
            }
        }
        22 -> {
            (target as CartLocationVH).let {
                // Passes both the click action and the native action data of the info selection
                // container; either is null if the location data or container is missing.
                it.interaction?.onAction(
                        it.cartLocationData?.infoSelectionContainer?.clickAction,
                        it.cartLocationData?.infoSelectionContainer?.nativeActionData
                )
            }
        }
        23 -> {
            (target as ZStoryFragmentType6).let {
                it.reloadStory()
            }
        }
        24 -> {
            (target as ChatAttachmentSnippet).let {
                it.interaction?.onMediaSelected(it.attachmentData?.mediaList)
            }
        }
        25 -> {
            (target as QuickPillsSnippet).let {
                it.pill?.let { b1 ->
                    it.listener.onPillClicked(b1)
                }
            }
        }
        26 -> {
            (target as RadioButton6Snippet).let {
                // Null data counts as unselected.
                val isSelected = it.data?.isSelected == true
                // Only an unselected button reacts: it is checked, the data is marked, the
                // listener is told and the state is refreshed. A tap on a selected button changes
                // nothing, so tapping never unchecks it.
                if (!isSelected) {
                    it.radioButton.isChecked = true
                    it.data?.isSelected = true
                    it.listener?.onRadioButtonSnippet6SelectedChanged(it.data)
                    it.refreshState()
                }
            }
        }
        27 -> {
            (target as ZStepperV3).let {
                it.listener?.onStepChanged()
            }
        }
        28 -> {
            (target as AccordionType5Snippet).let {
                it.toggleExpanded()
            }
        }
        else -> {
            (target as ZCheckboxType5Snippet).let {
                // Every code not listed above lands here. The button's click action is null if any
                // link from data down to buttonData is missing.
                it.listener?.onBottomContainerButtonClicked(it.data?.bottomContainerData?.buttonData?.clickAction)
            }
        }
    }
    }
}
