package com.zomato.gamification.trivia.models

import java.io.Serializable

/** A trivia screen's answer as the server sends it, before the screen reads its own parts. */
open class TriviaBaseResponseModel : Serializable
