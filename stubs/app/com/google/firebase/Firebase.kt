// Stand-in for firebase-common's com.google.firebase.Firebase (the receiver of the Kotlin extensions).
package com.google.firebase

object Firebase
