// Stands for a Play services clearcut type (com.google.android.gms.internal.clearcut.l_2, not
// served) that the app's analytics helper is declared as; no member of it is called.
package com.google.android.gms.internal.clearcut

interface l_2
