// Stands for Firebase's app (com.google.firebase.FirebaseApp): i() tells whether data collection
// is on by default (dataCollectionDefaultEnabled, which the run or test sets).
package com.google.firebase;

public class FirebaseApp {
    public volatile boolean dataCollectionDefaultEnabled = true;

    public boolean i() {
        return dataCollectionDefaultEnabled;
    }
}
