// Stands for Firebase's component factory (com.google.firebase.components.ComponentFactory):
// builds one component from the container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
