/*
 * Acts as both an androidx Function and a Firebase ComponentFactory, and the constructor's int
 * picks the branch in each. As a Function, variant 0 returns the icon code of the second side-bar
 * entry, and any other variant extracts the success action from a feedback-submission Resource. As
 * a ComponentFactory, variant 0 returns the scheduled executor obtained from ExecutorsRegistrar,
 * and any other variant passes the container to FirebasePerfRegistrar.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;

import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.application.zomato.tabbed.data.SideBarContainer;
import com.application.zomato.tabbed.data.SideBarItem;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.zomato.commons.network.Resource;
import com.zomato.reviewsFeed.feedback.data.SubmitFeedbackResponse;
import com.zomato.ui.atomiclib.data.IconData;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class DrawerComponentMapper implements Function, ComponentFactory {
    public final int variant;

    public DrawerComponentMapper(int i) {
        this.variant = i;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        Object obj2 = null;
        switch (this.variant) {
            case 0:
                SideBarItem sideBarItem = null;
                SideBarContainer sideBarContainer = ((HeaderDataProvider) obj).getSideBarContainer();
                List<SideBarItem> items;
                IconData iconData;
                if (!(sideBarContainer == null || (items = sideBarContainer.getItems()) == null)) {
                    // Index 1 selects the second entry; getOrNull gives null for shorter lists,
                    // and that makes the method return null.
                    sideBarItem = CollectionsKt.getOrNull(items, 1);
                }
                // A missing item or missing icon data returns null instead of throwing.
                if (sideBarItem == null || (iconData = sideBarItem.getIconData()) == null) {
                    return null;
                }
                return iconData.getCode();
            default:
                Resource resource = (Resource) obj;
                // Only a SUCCESS status with non-null data yields the success action; every other
                // status, or missing data, returns null.
                switch (resource.status) {
                    case SUCCESS:
                        SubmitFeedbackResponse submitFeedbackResponse = (SubmitFeedbackResponse) resource.data;
                        if (submitFeedbackResponse != null) {
                            obj2 = submitFeedbackResponse.getSuccessAction();
                        }
                        break;
                    default:
                        break;
                }
                return obj2;
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer container) {
        switch (this.variant) {
            case 0:
                // The container argument is not consulted in this branch.
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            default:
                return FirebasePerfRegistrar.a(container);
        }
    }
}
