/*
 * Derives a value from an observed input, picking the conversion by the integer mode fixed at
 * construction. Mode 0 reads navigation actions from a successful master response; every other
 * mode reports whether a load state has failed.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.library.zomato.ordering.data.NavigationActions;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.Resource;

public final class RestaurantActionsMapper implements Function {
    public final int mode;

    public RestaurantActionsMapper(int mode) {
        this.mode = mode;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Any non-zero mode takes the load-state branch, so mode 1 and mode 5 behave the same.
        int i = this.mode;
        if (i == 0) {
            Resource resource = (Resource) obj;
            NavigationActions navigationActions = null;
            // A null resource, or one whose status is not SUCCESS, gives null instead of
            // navigation actions.
            if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                MasterApiResponseData masterApiResponseData = (MasterApiResponseData) resource.data;
                if (masterApiResponseData != null) {
                    navigationActions = masterApiResponseData.getNavigationActions();
                }
            }
            return navigationActions;
        } else {
            // A null load state compares unequal to FAILED and so maps to false.
            return Boolean.valueOf((LoadState) obj == LoadState.FAILED);
        }
    }
}
