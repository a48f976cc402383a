package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that opens the order-for-someone-else page, with the contact [contactId] chosen before (if any). */
class OFSEAction(@SerializedName("contact_id") var contactId: String? = null) : Serializable
