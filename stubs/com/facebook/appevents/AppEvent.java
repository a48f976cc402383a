// Stands for the Facebook SDK's app event (com.facebook.appevents.AppEvent): its name and parameters.
package com.facebook.appevents;

import android.os.Bundle;

public final class AppEvent {
    public final String name;
    public final Bundle parameters;

    public AppEvent(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
