// Stands for Firestore's OnlineState: whether the client believes it is online.
package com.google.firebase.firestore.core;

public enum OnlineState { UNKNOWN, ONLINE, OFFLINE }
