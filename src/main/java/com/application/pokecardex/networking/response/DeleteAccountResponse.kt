package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/** state 0: the account is deleted; 1: wrong password. */
class DeleteAccountResponse(@SerializedName("state") val state: Int)
