/*
 * Observable footer model with per-position selection, enabled state and text, plus expansion
 * state and bottom text.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface FooterViewModel extends Observable {
    void onItemSelected(int position);

    boolean isItemEnabled(int position);

    boolean isExpanded();

    String getItemText(int position);

    String getBottomText();
}
