// Stands for Firebase's component container (com.google.firebase.components.ComponentContainer) under
// its shortened name.
package com.google.firebase.components;

public interface s extends ComponentContainer {
}
