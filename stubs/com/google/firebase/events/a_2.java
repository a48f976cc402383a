// Stands for Firebase's event (com.google.firebase.events.Event) under its shortened name: a
// payload of a type.
package com.google.firebase.events;

public final class a_2<T> {
    public final Class<T> type;
    public final T payload;

    public a_2(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
