// Stands for Firestore's listener of a query's results (com.google.firebase.firestore.core.QueryListener)
// under its shortened name.
package com.google.firebase.firestore.core;

public class p {
}
