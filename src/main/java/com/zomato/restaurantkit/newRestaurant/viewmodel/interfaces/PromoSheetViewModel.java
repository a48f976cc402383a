/*
 * Observable model for a promo sheet, exposing its activation sheet dispatcher, page count and
 * selected page index.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher;

public interface PromoSheetViewModel extends Observable {
    ViewClickDispatcher getActivationSheet();

    int getPageCount();

    int getSelectedIndex();
}
