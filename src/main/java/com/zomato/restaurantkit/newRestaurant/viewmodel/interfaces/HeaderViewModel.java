/*
 * Observable header model giving visibility, title, action text, description, text color and icon
 * resource.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface HeaderViewModel extends Observable {
    boolean isHeaderVisible();

    String getTitle();

    String getActionText();

    String getDescription();

    int getTextColor();

    int getIconRes();
}
