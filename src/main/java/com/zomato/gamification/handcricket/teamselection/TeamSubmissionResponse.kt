package com.zomato.gamification.handcricket.teamselection

import java.io.Serializable

/** The server's answer to a hand-cricket team submission (the team selection page reads only whether it came). */
class TeamSubmissionResponse : Serializable
