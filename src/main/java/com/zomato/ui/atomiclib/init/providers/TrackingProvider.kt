package com.zomato.ui.atomiclib.init.providers

/** The providers' name for the UI kit's tracker. */
typealias TrackingProvider = com.zomato.ui.atomiclib.uitracking.TrackingProvider
