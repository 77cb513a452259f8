// Stand-in for firebase-firestore-ktx (com.google.firebase.firestore.ktx): the reified toObject.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot

inline fun <reified T> DocumentSnapshot.toObject(): T? = toObject(T::class.java)
