// Stands for Firebase's GlobalLibraryVersionRegistrar under its shortened name
// (com.google.firebase.platforminfo.c_2): b is the one shared registrar, set on first use.
package com.google.firebase.platforminfo;

public final class c_2 {
    public static volatile c_2 b;
}
