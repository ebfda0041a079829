/*
 * Exception whose message is a non-null string fixed at construction.
 */
package com.application.pokecardex.billing

class SyncPurchaseError(override val message: String) : Exception(message)
