// Stands for Firebase Remote Config's ConfigUpdate (com.google.firebase.remoteconfig): a real-time
// update of the config, sent on to the flow of updates.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
