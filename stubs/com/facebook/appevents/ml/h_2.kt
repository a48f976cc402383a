// Stands for the Facebook SDK's model file utilities (com.facebook.appevents.ml, its shortened name
// h_2): the crash shield names it as the owner of the weight file parsing.
package com.facebook.appevents.ml

class h_2 private constructor()
