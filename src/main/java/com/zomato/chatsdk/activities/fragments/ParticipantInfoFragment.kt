package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat's page about a participant; its back button leaves it. */
class ParticipantInfoFragment : Fragment()
