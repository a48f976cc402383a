// Stands for Firebase Remote Config's ConfigContainer under its shortened name (not served): the
// fetched values.
package com.google.firebase.remoteconfig.internal

class e_2
