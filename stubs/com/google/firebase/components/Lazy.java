// Stands for Firebase's lazily built value (com.google.firebase.components.Lazy): made by its
// provider on the first get(), then kept.
package com.google.firebase.components;

import java.util.concurrent.Callable;

public class Lazy<T> {
    private final Callable<T> provider;
    private volatile T instance;

    public Lazy(Callable<T> provider) {
        this.provider = provider;
    }

    public T get() {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    try {
                        value = provider.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    instance = value;
                }
            }
        }
        return value;
    }
}
