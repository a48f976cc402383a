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

    fun setProfileName(name: String?) {
        profileNameView?.text = name
    }

    companion object
}
