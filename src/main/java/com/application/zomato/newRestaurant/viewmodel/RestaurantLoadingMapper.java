/*
 * Serves, by one integer mode, both as a Firebase component factory and as a mapper of loading
 * state. As a factory it passes the container to TransportRegistrar for mode 0 and to
 * FirebaseSessionsRegistrar for every other mode. As a function, mode 0 tests a Resource for
 * LOADING, mode 1 unwraps a successful trivia response, and any other mode tests a LoadState for
 * LOADING.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel;

/**
 * The same mode drives two unrelated interfaces: the component factory create and the Function apply.
 */
public final class RestaurantLoadingMapper implements Function, ComponentFactory {
    public final int mode;

    public RestaurantLoadingMapper(int mode) {
        this.mode = mode;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer container) {
        // Only mode 0 selects TransportRegistrar; modes 1, 2 and any others all go to
        // FirebaseSessionsRegistrar.
        switch (this.mode) {
            case 0:
                return TransportRegistrar.a(container);
            default:
                return FirebaseSessionsRegistrar.c(container);
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                Resource loadingResource = (Resource) obj;
                // A null resource counts as not loading and gives false.
                return Boolean.valueOf((loadingResource != null ? loadingResource.status : null) == Resource.Status.LOADING);
            case 1:
                Resource resource = (Resource) obj;
                // The resource must be non-null here; a successful resource with no payload still
                // returns null.
                if (resource.status == Resource.Status.SUCCESS) {
                    return (TriviaBaseResponseModel) resource.data;
                }
                return null;
            default:
                // A null load state maps to false.
                return Boolean.valueOf((LoadState) obj == LoadState.LOADING);
        }
    }
}
