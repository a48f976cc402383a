package com.zomato.gamification.handcricket.gameplay

/** Drives a hand-cricket game on its screen; [repo] holds the game's state. */
class HCGameplayPresenter(val repo: HCGamePlayRepo)
