package com.library.zomato.ordering.data

import java.io.Serializable

/** The master API's answer, fed through [com.library.zomato.ordering.menucart.repo.MasterApiSource]. */
class MasterApiResponseData : Serializable
