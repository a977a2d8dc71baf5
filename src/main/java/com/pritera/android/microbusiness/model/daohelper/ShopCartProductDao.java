/*
 * Maps ShopCartProduct objects to the SHOP_CART_PRODUCT SQLite table through greenDAO. The static
 * methods create and drop the table. AbstractDao calls the overridden hooks: bindValues fills
 * write statements, readEntity and readKey build objects from cursor rows, and
 * updateKeyAfterInsert copies the generated row id back. The Properties ordinals, the CREATE TABLE
 * column list, the 1-based bind indexes and the cursor offsets share one column order, so adding
 * or moving a column means changing all four together.
 */
package com.pritera.android.microbusiness.model.daohelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "SHOP_CART_PRODUCT".
*/
public class ShopCartProductDao extends AbstractDao<ShopCartProduct, Long> {

    public static final String TABLENAME = "SHOP_CART_PRODUCT";

    /**
     * Properties of entity ShopCartProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's position in the table and in the cursor, and its bind index
         * is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AddTime = new Property(1, java.util.Date.class, "addTime", false, "ADD_TIME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Price = new Property(7, Double.class, "price", false, "PRICE");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
        public final static Property Amount = new Property(9, Integer.class, "amount", false, "AMOUNT");
    };


    public ShopCartProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true a repeated call does nothing; with false, execSQL throws if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Names are double-quoted so the DESC column, an SQL keyword, is accepted. addTime is kept
        // as INTEGER milliseconds, and the id as an AUTOINCREMENT key that SQLite fills when it is
        // left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADD_TIME\" INTEGER," + // 1: addTime
                "\"CODE\" TEXT," + // 2: code
                "\"DESC\" TEXT," + // 3: desc
                "\"PRODUCT_ID\" TEXT," + // 4: productId
                "\"IMAGE\" TEXT," + // 5: image
                "\"NAME\" TEXT," + // 6: name
                "\"PRICE\" REAL," + // 7: price
                "\"USER_ID\" TEXT," + // 8: userId
                "\"AMOUNT\" INTEGER);"); // 9: amount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists avoids an error when the table is absent; dropping it deletes every stored cart
        // row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART_PRODUCT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice at offset; a NULL id comes back as null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ShopCartProduct entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ShopCartProduct entity, long rowId) {
        // After an insert that left the id unbound, SQLite's new rowid is written back into the
        // entity, so later updates and deletes find its row; e.g. if ids up to 4 were ever used,
        // the entity now holds 5.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShopCartProduct entity) {
        // The statement is reused, so clearing matters: a null field below is skipped, and after
        // the clear it is stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above each Property ordinal; a null id stays unbound
            // so SQLite assigns one.
            stmt.bindLong(1, id);
        }
 
        Date addTime = entity.getAddTime();
        if (addTime != null) {
            // Dates are stored as epoch milliseconds from getTime, which matches the INTEGER
            // column and the new Date(long) used when reading.
            stmt.bindLong(2, addTime.getTime());
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(8, price);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        Integer amount = entity.getAmount();
        if (amount != null) {
            // The Integer amount is widened to long for binding and read back with getInt.
            stmt.bindLong(10, amount);
        }
    }

    /** @inheritdoc */
    @Override
    public ShopCartProduct readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns starting at offset, e.g. with offset 3
        // the price comes from column 10. Each NULL column becomes a null field, never 0 or an
        // empty string.
        ShopCartProduct product = new ShopCartProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // addTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // amount
        );
        return product;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopCartProduct entity, int offset) {
        // Refills an existing entity in place with the same column-to-field mapping, overwriting
        // every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddTime(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAmount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that ShopCartProduct rows may be updated, which the in-place
        // readEntity above supports.
        return true;
    }

}
