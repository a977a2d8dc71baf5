/*
 * Maps ShopCartGoods to the SHOP_CART_GOODS SQLite table through the greenDAO base class, which
 * calls these hooks when it inserts, updates and loads rows. Properties, createTable, bindValues
 * and both readEntity methods share one column order, from _id at 0 to CHECKED at 11, so adding or
 * moving a field means changing all of them together. Dates become epoch milliseconds, booleans
 * become 1 or 0, and null fields become SQL NULL. The long row id is the key: the database assigns
 * it on insert and it is copied back into the entity.
 */
package com.pritera.android.microbusiness.model.daohelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class ShopCartGoodsDao extends AbstractDao<ShopCartGoods, Long> {

    /**
     * Must equal the quoted table name in the create and drop SQL below.
     */
    public static final String TABLENAME = "SHOP_CART_GOODS";

    /**
     * Properties of entity ShopCartGoods.
    */
    public static class Properties {
        /**
         * The first argument is the column position and the boolean marks the primary key; only Id
         * sets it, and its column is named _id rather than following the upper-case style of the
         * rest.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AddTime = new Property(1, Date.class, "addTime", false, "ADD_TIME");
        public final static Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductType = new Property(3, Integer.class, "productType", false, "PRODUCT_TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property ThumbImg = new Property(5, String.class, "thumbImg", false, "THUMB_IMG");
        public final static Property ExchangeIntegral = new Property(6, Integer.class, "exchangeIntegral", false, "EXCHANGE_INTEGRAL");
        public final static Property MarketPrice = new Property(7, String.class, "marketPrice", false, "MARKET_PRICE");
        public final static Property RetailPrice = new Property(8, String.class, "retailPrice", false, "RETAIL_PRICE");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
        public final static Property Amount = new Property(10, Integer.class, "amount", false, "AMOUNT");
        public final static Property Checked = new Property(11, Boolean.class, "checked", false, "CHECKED");
    }


    public ShopCartGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused for this table, even after
        // rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART_GOODS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADD_TIME\" INTEGER," + // 1: addTime
                "\"PRODUCT_ID\" TEXT," + // 2: productId
                "\"PRODUCT_TYPE\" INTEGER," + // 3: productType
                "\"NAME\" TEXT," + // 4: name
                "\"THUMB_IMG\" TEXT," + // 5: thumbImg
                "\"EXCHANGE_INTEGRAL\" INTEGER," + // 6: exchangeIntegral
                "\"MARKET_PRICE\" TEXT," + // 7: marketPrice
                "\"RETAIL_PRICE\" TEXT," + // 8: retailPrice
                "\"USER_ID\" TEXT," + // 9: userId
                "\"AMOUNT\" INTEGER," + // 10: amount
                "\"CHECKED\" INTEGER);"); // 11: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART_GOODS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // column of that slice.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long getKey(ShopCartGoods entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    protected Long updateKeyAfterInsert(ShopCartGoods entity, long rowId) {
        // Copies the SQLite row id back into the entity, so later updates and deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShopCartGoods entity) {
        // Each field below is bound only when non-null, and a cleared parameter is NULL, so
        // clearing first makes a null field go in as NULL rather than a value bound earlier on the
        // same statement.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one more than the property position; a null id leaves
        // parameter 1 NULL, so the AUTOINCREMENT column chooses the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date addTime = entity.getAddTime();
        if (addTime != null) {
            // Stored as milliseconds since the epoch, e.g. a Date one second after the epoch is
            // stored as 1000.
            stmt.bindLong(2, addTime.getTime());
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }
 
        Integer productType = entity.getProductType();
        if (productType != null) {
            // The Integer is widened to long for binding; readEntity narrows it back with getInt.
            stmt.bindLong(4, productType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String thumbImg = entity.getThumbImg();
        if (thumbImg != null) {
            stmt.bindString(6, thumbImg);
        }
 
        Integer exchangeIntegral = entity.getExchangeIntegral();
        if (exchangeIntegral != null) {
            stmt.bindLong(7, exchangeIntegral);
        }
 
        String marketPrice = entity.getMarketPrice();
        if (marketPrice != null) {
            stmt.bindString(8, marketPrice);
        }
 
        String retailPrice = entity.getRetailPrice();
        if (retailPrice != null) {
            stmt.bindString(9, retailPrice);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
 
        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(11, amount);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            // true is stored as 1 and false as 0 in the INTEGER column.
            stmt.bindLong(12, checked ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public ShopCartGoods readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+11 in property order, e.g. with offset 3 the id comes
        // from column 3 and checked from column 14; each NULL column gives a null field, and any
        // non-zero checked value reads as true.
        ShopCartGoods entity = new ShopCartGoods(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // addTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // productType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumbImg
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // exchangeIntegral
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // marketPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // retailPrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // amount
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // checked
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopCartGoods entity, int offset) {
        // Overwrites every field of an existing entity, setting null for NULL columns, so none of
        // its earlier values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddTime(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExchangeIntegral(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMarketPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRetailPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAmount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setChecked(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on stored rows.
        return true;
    }
    
}
