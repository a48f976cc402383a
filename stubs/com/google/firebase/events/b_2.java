// Stands for Firebase's event handler (com.google.firebase.events.EventHandler) under its shortened
// name: a(event) handles one event.
package com.google.firebase.events;

public interface b_2<T> {
    void a(a_2<T> event);
}
