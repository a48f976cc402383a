// Stands for Compose UI's ViewConfiguration (androidx.compose.ui.platform.ViewConfiguration) under
// its shortened name: the app only hands it on to the node being composed.
package androidx.compose.ui.platform

interface j1
