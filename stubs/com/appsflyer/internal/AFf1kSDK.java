// Stands for AppsFlyer's sensor reader (com.appsflyer.internal.AFf1kSDK): a(reader, event) keeps
// the latest reading of each sensor.
package com.appsflyer.internal;

import android.hardware.SensorEvent;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AFf1kSDK {
    public final Map<Integer, float[]> readings = new ConcurrentHashMap<>();

    public static void a(AFf1kSDK reader, SensorEvent event) {
        reader.readings.put(event.sensor.getType(), event.values.clone());
    }
}
