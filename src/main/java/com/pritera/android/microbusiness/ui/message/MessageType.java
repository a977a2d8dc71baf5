package com.pritera.android.microbusiness.ui.message;

/**
 * The kinds of messages and content lists the message screens show; screens pass one as the
 * "EXTRA_KEY_MESSAGE_TYPE" extra.
 */
public enum MessageType {
    SystemNotice,
    SellerConfirmOrder,
    SellerWaitReceiptMoney,
    SellerWaitingShipOrder,
    BuyerWaitingPayOrder,
    BuyerShippedOrder,
    SearchMessage,
    PublicNotice,
    Advert,
    Story,
    Course,
    Movie,
    Video,
    ShortVideo,
    Poster,
    FriendCircle,
    PartnerFriendCircle
}
