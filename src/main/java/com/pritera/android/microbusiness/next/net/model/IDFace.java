/*
 * Holds one result record made of text fields, a success flag and a rotated rectangle, built from
 * three nested final Serializable classes: FaceRectBean owns a CenterBean and a SizeBean beside
 * its angle. Every field has its own getter and setter, and setters keep the passed reference, so
 * a nested bean shared between two records changes in both. Nested beans start out null, so
 * getFace_rect().getCenter() throws until both levels are set.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;

public final class IDFace implements Serializable {
    private String num;
    private String nationality;
    private String name;
    private String birth;
    private String address;
    private String sex;
    /**
     * The underscore field names carry into the accessor names, as in getRequest_id, so renaming a
     * field means renaming its accessors too.
     */
    private String request_id;
    private FaceRectBean face_rect;
    /**
     * The accessors for this field are isSuccess and setSuccess, not getIsSuccess, and the field
     * defaults to false.
     */
    private boolean isSuccess;
    private String config_str;

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getBirth() {
        return this.birth;
    }

    public final void setBirth(String birth) {
        this.birth = birth;
    }

    public final String getConfig_str() {
        return this.config_str;
    }

    public final void setConfig_str(String config_str) {
        this.config_str = config_str;
    }

    public final FaceRectBean getFace_rect() {
        return this.face_rect;
    }

    public final void setFace_rect(FaceRectBean faceRectBean) {
        this.face_rect = faceRectBean;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getNationality() {
        return this.nationality;
    }

    public final void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public final String getNum() {
        return this.num;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final String getRequest_id() {
        return this.request_id;
    }

    public final void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public final String getSex() {
        return this.sex;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Describes a rectangle by its center point, its width and height, and a rotation angle. All
     * values are doubles that default to 0.0, and this code does not fix the unit of the angle.
     */
    public static final class FaceRectBean implements Serializable {
        private double angle;
        private CenterBean center;
        private SizeBean size;

        /**
         * A point with two double coordinates. Both default to 0.0 when unset.
         */
        public static final class CenterBean implements Serializable {
            private double y;
            private double x;

            public final double getX() {
                return this.x;
            }

            public final void setX(double x) {
                this.x = x;
            }

            public final double getY() {
                return this.y;
            }

            public final void setY(double y) {
                this.y = y;
            }
        }

        /**
         * Width and height are not checked, so zero or negative values are kept as given.
         */
        public static final class SizeBean implements Serializable {
            private double width;
            private double height;

            public final double getWidth() {
                return this.width;
            }

            public final void setWidth(double width) {
                this.width = width;
            }

            public final double getHeight() {
                return this.height;
            }

            public final void setHeight(double height) {
                this.height = height;
            }
        }

        public final double getAngle() {
            return this.angle;
        }

        public final void setAngle(double angle) {
            this.angle = angle;
        }

        public final CenterBean getCenter() {
            return this.center;
        }

        public final void setCenter(CenterBean centerBean) {
            this.center = centerBean;
        }

        public final SizeBean getSize() {
            return this.size;
        }

        public final void setSize(SizeBean sizeBean) {
            this.size = sizeBean;
        }
    }
}
