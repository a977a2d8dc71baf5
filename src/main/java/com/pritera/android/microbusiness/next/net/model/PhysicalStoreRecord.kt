/*
 * Holds one physical store record as plain mutable fields and is Serializable. Strings default to
 * empty and most numbers to zero.
 */
package com.pritera.android.microbusiness.next.net.model

import java.io.Serializable

class PhysicalStoreRecord : Serializable {
    var id: Int = 0

    var memberId = ""

    var phone = ""

    var levelId = ""

    var realName = ""

    var idCard = ""

    var idCardImg1 = ""

    var idCardImg2 = ""

    var storeName = ""

    var storeCategory = ""

    var openDate = ""

    var storeRegion = ""

    var storeAddress = ""

    var storeSignboardImg = ""

    var storeBusinessLicense = ""

    var storeInsideImg1 = ""

    var storeInsideImg2 = ""

    var deleteFlag: Int = 0

    var createDt = ""

    var updateDt = ""

    /**
     * Defaults to -1 rather than 0, unlike the other numeric fields.
     */
    var reviewResult = -1

    var reviewStatusImg = ""

    var storeSquare = 0.0
}
