// Stands for Login with Amazon's authorization service state.
package com.amazon.identity.auth.device.authorization;

public enum ServiceConnectionState {
    UNINITIATED,
    BINDING,
    CONNECTED,
    UNBOUND
}
