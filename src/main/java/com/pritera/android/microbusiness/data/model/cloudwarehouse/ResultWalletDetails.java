/*
 * Serializable wallet details result type that declares no fields.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class ResultWalletDetails implements Serializable {

}
