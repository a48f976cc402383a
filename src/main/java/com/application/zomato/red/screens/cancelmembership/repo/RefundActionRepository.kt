package com.application.zomato.red.screens.cancelmembership.repo

/** The refund page's actions' repository; the page hands it to its view model with the page's own. */
class RefundActionRepository
