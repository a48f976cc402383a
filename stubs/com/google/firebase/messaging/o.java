// Stands for Firebase Messaging's request to the Play services messaging service (its GmsRpc) under
// its shortened name o: the owner of the task continuation that reads a token request's reply.
package com.google.firebase.messaging;

public final class o {
}
