/*
 * Holds one shopping-cart row as a plain serializable bean that the matching DAO copies to and
 * from the SHOP_CART_GOODS table field by field. The twelve fields, the full constructor's
 * argument order and the getters and setters must stay in step with that DAO's column order. Every
 * field is a boxed type, so any of them can be null, and the DAO stores a null field as SQL NULL.
 */
package com.pritera.android.microbusiness.model.daohelper;

import java.io.Serializable;
import java.util.Date;

public class ShopCartGoods implements Serializable{
  /**
   * Null until the row is inserted; the DAO then writes the row id that SQLite assigned back into
   * this field.
   */
  private Long id;
  /**
   * Stored as milliseconds since the epoch and rebuilt into a new Date on read.
   */
  private Date addTime;
  private String productId;
  private Integer productType;
  private String name;
  private String thumbImg;
  private Integer exchangeIntegral;
  /**
   * Both prices are kept as text exactly as given, with no parsing or rounding here.
   */
  private String marketPrice;
  private String retailPrice;
  private String userId;
  private Integer amount;
  /**
   * Null means unset; the DAO stores true as 1 and false as 0, and reads any non-zero value back
   * as true.
   */
  private Boolean checked;

  public ShopCartGoods() {
  }

  public ShopCartGoods(Long id) {
    this.id = id;
  }

  /**
   * Argument order matches column order 0 to 11, which the DAO's cursor reader relies on when it
   * calls this constructor.
   */
  public ShopCartGoods(Long id, Date addTime, String productId, Integer productType, String name, String thumbImg, Integer exchangeIntegral, String marketPrice, String retailPrice, String userId, Integer amount, Boolean checked) {
    this.id = id;
    this.addTime = addTime;
    this.productId = productId;
    this.productType = productType;
    this.name = name;
    this.thumbImg = thumbImg;
    this.exchangeIntegral = exchangeIntegral;
    this.marketPrice = marketPrice;
    this.retailPrice = retailPrice;
    this.userId = userId;
    this.amount = amount;
    this.checked = checked;
  }

  public Date getAddTime() {
    return addTime;
  }

  public Integer getAmount() {
    return amount;
  }

  public Boolean getChecked() {
    return checked;
  }

  public Integer getExchangeIntegral() {
    return exchangeIntegral;
  }

  public Long getId() {
    return id;
  }

  public String getMarketPrice() {
    return marketPrice;
  }

  public String getName() {
    return name;
  }

  public String getProductId() {
    return productId;
  }

  public Integer getProductType() {
    return productType;
  }

  public String getRetailPrice() {
    return retailPrice;
  }

  public String getThumbImg() {
    return thumbImg;
  }

  public String getUserId() {
    return userId;
  }

  public void setAddTime(Date addTime) {
    this.addTime = addTime;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public void setChecked(Boolean checked) {
    this.checked = checked;
  }

  public void setExchangeIntegral(Integer exchangeIntegral) {
    this.exchangeIntegral = exchangeIntegral;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setMarketPrice(String marketPrice) {
    this.marketPrice = marketPrice;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setProductType(Integer productType) {
    this.productType = productType;
  }

  public void setRetailPrice(String retailPrice) {
    this.retailPrice = retailPrice;
  }

  public void setThumbImg(String thumbImg) {
    this.thumbImg = thumbImg;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
