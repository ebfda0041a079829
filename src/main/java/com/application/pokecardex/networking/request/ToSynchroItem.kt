/*
 * Extension functions that copy database entities into the upload items SyncAutoWorker sends,
 * field for field in constructor order.
 */
package com.application.pokecardex.networking.request

import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity

fun AjoutEntity.toSynchroItem() = SynchroItem(cardId, versionId, etatId, langueId, quantite)

/**
 * isSynchronized is copied as it is, so new grades go out marked -1.
 */
fun AjoutGradeEntity.toSynchroItem() =
    SynchroGradeItem(idServer, cardId, versionId, langueId, idNotation, qualifier, comment, isSynchronized)
