package com.zomato.gamification.trivia.models

import java.io.Serializable

/** How many people are playing a trivia game live, as the server sends it. */
class TriviaLivePeopleData : Serializable
