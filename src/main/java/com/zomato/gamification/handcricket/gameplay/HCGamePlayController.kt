package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.MutableLiveData

/** Runs a hand-cricket game of [gameData]; the screen shows what [bottomContainerLiveData] posts at its bottom. */
class HCGamePlayController(val gameData: HCGameData) {
    val bottomContainerLiveData = MutableLiveData<BottomButtonContainer>()
}
