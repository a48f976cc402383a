package com.application.zomato.feedingindia.cartPage.view

/** The neutral button's action of the cart's paid-donation alert: run on the cart's page as the others are. */
class FeedingIndiaCartSetupAction2(fragment: FeedingIndiaCartFragment) : FeedingIndiaCartSetupAction1(fragment)
