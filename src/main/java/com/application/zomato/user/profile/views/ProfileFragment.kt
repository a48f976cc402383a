package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView

/** The user's profile page: the user's name on top, then the profile's sections. */
class ProfileFragment : Fragment() {
    var profileNameView: ZTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        profileNameView = ZTextView(inflater.context).also { root.addView(it) }
        return root
    }

    /** The header's button opens the profile's edit page. */
    fun onHeaderButtonClicked() {
        startActivity(android.content.Intent(requireContext(), com.application.zomato.user.EditProfileActivity::class.java))
    }

    fun setProfileName(name: String?) {
        profileNameView?.text = name
    }

    companion object
}
