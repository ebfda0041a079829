/*
 * Three flat lists joined by ids: wishLists by idWishlist, wishedCards by idWish, and
 * wishedCardsInWishlist linking the two. Gson fills these non-null Kotlin properties by
 * reflection, so a missing key leaves null despite the declared type.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/** A user's wishlists of one zone; also the body of save_wishlists. */
class GetWishlistResponse(
    @SerializedName("wishLists") val wishLists: List<WishList>,
    @SerializedName("wishedCardsInWishlist") val wishedCardsInWishlist: List<WishedCardInWishlist>,
    @SerializedName("wishedCards") val wishedCards: List<WishedCard>
) {
    class WishList(
        @SerializedName("idWishlist") val idWishlist: Long,
        @SerializedName("name") val name: String,
        @SerializedName("icon") val icon: Int
    )

    /**
     * One row for each membership: the same idWish appears once for every wishlist that holds it.
     */
    class WishedCardInWishlist(
        @SerializedName("idWish") val idWish: Long,
        @SerializedName("idWishlist") val idWishlist: Long
    )

    /**
     * ServiceAPI fills idWish from the entity's idWishLocal, so it is the local id on upload.
     */
    class WishedCard(
        @SerializedName("idWish") val idWish: Long,
        @SerializedName("idCard") val idCard: Int,
        @SerializedName("idLangue") val idLangue: Int,
        @SerializedName("idVersion") val idVersion: Int
    )
}
