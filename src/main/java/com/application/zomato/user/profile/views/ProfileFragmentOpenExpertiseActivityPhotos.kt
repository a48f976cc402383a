package com.application.zomato.user.profile.views

import com.zomato.zdatakit.userModals.ExpertSubzone
import java.io.Serializable

/** The light form of an expert's photos sent to the expert page when the full list does not fit: the locality and the count. */
class ProfileFragmentOpenExpertiseActivityPhotos(subzone: ExpertSubzone) : Serializable {
    val subzoneId: Int = subzone.subzoneId
    val photoCount: Int = subzone.numPhotos
}
