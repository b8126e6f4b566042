// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), which the ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
