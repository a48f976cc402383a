// Stands for a lottie network interface under the shipped app's shortened name
// (com.airbnb.lottie.network.b); the first commit's class that implements it (androidx.camera.core.impl.v)
// carries none of its members, so only the name is kept.
package com.airbnb.lottie.network;

public interface b_2 {
}
