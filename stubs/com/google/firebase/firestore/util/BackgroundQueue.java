// Stands for Firestore's background queue (com.google.firebase.firestore.util.BackgroundQueue): a
// task it ran releases one permit of a (its count of finished tasks, which its drain waits on).
package com.google.firebase.firestore.util;

import java.util.concurrent.Semaphore;

public class BackgroundQueue {
    public final Semaphore a = new Semaphore(0);
}
