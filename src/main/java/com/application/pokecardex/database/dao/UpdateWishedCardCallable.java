/*
 * Applies one wished-card entity through the DAO's update adapter inside a transaction; wishedCard
 * and dao must be assigned before call().
 */
package com.application.pokecardex.database.dao;

import com.application.pokecardex.database.entity.WishedCardEntity;

import java.util.concurrent.Callable;

class UpdateWishedCardCallable implements Callable<Void> {
    public WishedCardEntity wishedCard;

    public WishListDao_Impl dao;

    @Override
    public Void call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfWishedCardEntity.handle(this.wishedCard);
            this.dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            // If handle throws, the transaction ends without being marked successful, so its
            // changes roll back.
            this.dao.__db.endTransaction();
        }
    }
}
