package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat's preview of a video before it is sent; its close button closes it. */
class VideoPreviewFragment : Fragment()
