// Firebase Messaging's token fetch (shortened p) runs on the messaging instance: its a() gives the token.
package com.google.firebase.messaging

typealias p = FirebaseMessaging
