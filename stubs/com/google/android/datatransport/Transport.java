// Stands for the data transport's channel of events of one type (com.google.android.datatransport.Transport).
package com.google.android.datatransport;

public interface Transport<T> {
}
