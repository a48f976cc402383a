// Stands for Firebase A/B testing's component registrar (com.google.firebase.abt.component.AbtRegistrar);
// a(container) builds the A/B testing component.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static AbtComponent a(ComponentContainer container) {
        return new AbtComponent();
    }
}
