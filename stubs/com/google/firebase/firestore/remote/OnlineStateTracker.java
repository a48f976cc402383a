// Stands for Firestore's OnlineStateTracker: a is the online state it last reported.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.OnlineState;

public final class OnlineStateTracker {
    public OnlineState a = OnlineState.UNKNOWN;
}
