/*
 * Request body sent with the WISHLIST code. It uses the GetWishlistResponse element classes, so
 * its JSON keys match the download's keys one for one.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.application.pokecardex.networking.response.GetWishlistResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Replaces the user's wishlists of one zone on the server; the same three lists get_wishlists returns. */
public class BodySaveWishlist extends RequestPostBody {
    @SerializedName("wishLists")
    List<GetWishlistResponse.WishList> wishLists;
    /**
     * Each item pairs an idWish from wishedCards with an idWishlist from wishLists. This lets one
     * card belong to several wishlists.
     */
    @SerializedName("wishedCardsInWishlist")
    List<GetWishlistResponse.WishedCardInWishlist> wishedCardsInWishlist;
    @SerializedName("wishedCards")
    List<GetWishlistResponse.WishedCard> wishedCards;
    @SerializedName("zone")
    String zone;

    /**
     * The constructor stores the list references it receives. ServiceAPI passes in new lists
     * mapped from the database entities.
     */
    public BodySaveWishlist(Context context, List<GetWishlistResponse.WishList> wishLists,
                            List<GetWishlistResponse.WishedCardInWishlist> wishedCardsInWishlist,
                            List<GetWishlistResponse.WishedCard> wishedCards, String zone) {
        super(context, WISHLIST);
        this.wishLists = wishLists;
        this.wishedCardsInWishlist = wishedCardsInWishlist;
        this.wishedCards = wishedCards;
        this.zone = zone;
    }
}
