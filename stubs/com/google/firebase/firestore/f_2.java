// Stands for a Firestore class under its shortened name f_2 (which one is not shown): a
// continuation (androidx.camera.camera2.internal.d1) hands it on as its result once a task is done.
package com.google.firebase.firestore;

public final class f_2 {
}
