// Stands for Firebase A/B testing's component (com.google.firebase.abt.component.AbtComponent):
// keeps the A/B testing client of each origin; no experiments are fetched from here.
package com.google.firebase.abt.component;

import java.util.HashMap;
import java.util.Map;

public class AbtComponent {
    private final Map<String, Object> clients = new HashMap<>();

    public synchronized Object get(String origin) {
        Object client = clients.get(origin);
        if (client == null) {
            client = new Object();
            clients.put(origin, client);
        }
        return client;
    }
}
