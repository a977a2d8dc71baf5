/*
 * Order tab entries: five buyer constants followed by five seller constants.
 */
package com.pritera.android.microbusiness.model;

public enum OrderTagDetail {

    // Buyer tag menu items.
    BuyerWaitingToConfirm, BuyerWaitingToPay, BuyerWaitingDeliver, BuyerDeliverDone, BuyerReceipted,

    // Sell tag menu items.
    SellerWaitingToConfirm, SellerWaitingToPay, SellerWaitingDeliver, SellerDeliverDone, SellerReceipted;


    /**
     * Returns 1 for any of the five Seller constants and 0 for buyer constants or null, as an int
     * rather than a boolean.
     */
    public static int isSeller(OrderTagDetail detail) {
        return detail != null && (detail == SellerWaitingToConfirm || detail == SellerWaitingToPay || detail == SellerWaitingDeliver || detail == SellerDeliverDone || detail == SellerReceipted) ? 1 : 0;
    }
}
