package com.application.pokecardex.dagger

import androidx.room.Dao

@Dao
interface DescriptorsDao
