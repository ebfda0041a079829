// Stand-in for firebase-config's Firebase.remoteConfig accessor on com.google.firebase.Firebase.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
