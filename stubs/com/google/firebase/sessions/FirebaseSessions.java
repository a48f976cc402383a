// Stands for Firebase Sessions (com.google.firebase.sessions.FirebaseSessions); no sessions are
// reported from here.
package com.google.firebase.sessions;

public class FirebaseSessions {
}
