// Stands for the Facebook SDK's on-device processing manager
// (com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager) under its shortened name;
// the app only names the class (as the owner its crash shield switches off).
package com.facebook.appevents.ondeviceprocessing;

public final class a_2 {
    private a_2() {
    }
}
