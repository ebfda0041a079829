// Stand-in for firebase-common-ktx's com.google.firebase.ktx.Firebase (the receiver of the ktx extensions).
package com.google.firebase.ktx

object Firebase
