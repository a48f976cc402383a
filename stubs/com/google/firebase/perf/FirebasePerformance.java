// Stands for Firebase Performance Monitoring (com.google.firebase.perf.FirebasePerformance); no
// traces are sent from here.
package com.google.firebase.perf;

public class FirebasePerformance {
}
