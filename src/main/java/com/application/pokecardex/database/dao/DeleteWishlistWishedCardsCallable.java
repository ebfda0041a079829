/*
 * Runs the DAO's shared delete statement for one wishlist id inside a database transaction; both
 * fields must be set before call().
 */
package com.application.pokecardex.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteWishlistWishedCardsCallable implements Callable<Void> {
    public long wishlistId;

    public WishListDao_Impl dao;

    @Override
    public Void call() {
        SupportSQLiteStatement stmt = this.dao.__preparedStmtOfDeleteWishedCardsByWishlist.acquire();
        // SQLite parameter indexes are 1-based, so this fills the statement's first placeholder.
        stmt.bindLong(1, this.wishlistId);
        this.dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.__db.endTransaction();
            // Returning the statement in finally gives it back to the DAO even if the delete
            // throws.
            this.dao.__preparedStmtOfDeleteWishedCardsByWishlist.release(stmt);
        }
    }
}
