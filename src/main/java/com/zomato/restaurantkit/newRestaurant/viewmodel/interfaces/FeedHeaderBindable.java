/*
 * Observable contract that supplies a feed header snippet with its data and its action listener.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public interface FeedHeaderBindable extends Observable {
    FeedHeaderSnippet.ActionListener getFeedHeaderActions();
    FeedHeaderSnippet.Data getFeedHeaderData();
}
