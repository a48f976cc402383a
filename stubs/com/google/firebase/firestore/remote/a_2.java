// Stands for Firestore's abstract stream (com.google.firebase.firestore.remote.AbstractStream) under its
// shortened name; c_2 is the observer of one of its calls (this$0: the stream it belongs to).
package com.google.firebase.firestore.remote;

public class a_2 {
    public static final class c_2 {
        public final a_2 this$0;

        public c_2(a_2 stream) {
            this.this$0 = stream;
        }
    }
}
