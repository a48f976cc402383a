/*
 * Implements both androidx Function and Firebase ComponentFactory, branching on the constructor's
 * int. As a Function, variant 0 maps a HeaderDataProvider to a visibility flag, variant 1 and the
 * default pass an Integer or Boolean through after a cast, and variant 2 builds a ZImageData from
 * a TV-show detail Resource. As a factory, variant 0 delegates to AbtRegistrar and any other
 * variant delegates to FirestoreRegistrar, each given the container.
 */
package com.application.zomato.user.drawer;

import android.view.View;
import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.data.image.ZImageData;

public final class DrawerImageMapper implements Function, ComponentFactory {
    public final int variant;

    public DrawerImageMapper(int i) {
        this.variant = i;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        int visibility = View.VISIBLE;
        switch (this.variant) {
            case 0:
                // The result is VISIBLE when header data exists and GONE when it is null, boxed as
                // an Integer.
                if (((HeaderDataProvider) obj).getHeaderData() == null) {
                    visibility = View.GONE;
                }
                return Integer.valueOf(visibility);
            case 1:
                return (Integer) obj;
            case 2:
                ZImageData.CompanionObject companion = ZImageData.Companion;
                Resource resource = (Resource) obj;
                Resource.Status status = resource.status;
                TvShowDetailHeaderData headerData;
                // On SUCCESS, the header image data, or null if the page or its header is missing,
                // is wrapped together with the window background attribute. Any other status
                // yields an image created from null data, with every other argument zero or null.
                if (status == Resource.Status.SUCCESS) {
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    return ZImageData.CompanionObject.create(companion, (tvShowDetailPageData == null || (headerData = tvShowDetailPageData.getHeaderData()) == null) ? null : headerData.getHeaderImageData(), android.R.attr.windowBackground, 0, 0, null, null, 508);
                } else {
                    return ZImageData.CompanionObject.create(companion, null, 0, 0, 0, null, null, 510);
                }
            default:
                return (Boolean) obj;
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer container) {
        switch (this.variant) {
            case 0:
                return AbtRegistrar.a(container);
            default:
                return FirestoreRegistrar.a(container);
        }
    }
}
