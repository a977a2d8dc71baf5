/*
 * Serializable pairing of a product with a box count and a bag count, the same three values a
 * ScanItem carries.
 */
package com.pritera.android.microbusiness.model;

import com.pritera.android.microbusiness.data.model.Product;

import java.io.Serializable;

public class StanderItem  implements Serializable {
    public Product product;
    public int boxSize; // 箱码数量
    public int bagSize; // 显瓶二维码数量
}
