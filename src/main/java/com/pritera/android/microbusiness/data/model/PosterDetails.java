/*
 * Serializable poster template: background and preview image addresses, overall width and height,
 * and lists of image and text layers, each with its own size, top-left point and zindex. Editable
 * values come wrapped in small beans that pair an int canEdit with a value string. Text layers
 * keep alignment as codes 0 to 2, which getTextAlign and getVerticalAlign turn into
 * android.view.Gravity constants.
 */
package com.pritera.android.microbusiness.data.model;

import android.view.Gravity;

import java.io.Serializable;
import java.util.List;

public class PosterDetails implements Serializable {
    public String id;
    public String title;
    public String bgImgUrl;
    public List<PosterTplImgListBean> posterTplImgList;
    public List<PosterTplTextBean> posterTplText;
    public int categoryId;
    public String previewImgUrl;
    public String publishDt;
    public double width;
    public double height;

    public static class PosterTplImgListBean implements Serializable {

        /**
         * imgUrl : {"canEdit":1,"value":"https://www.baidu.com/img/bd_logo1.png"}
         * borderColor : #19B434
         * width : 113.2
         * height : 113.2
         * topLeftPoint : {"x":250,"y":250}
         */

        public ImgUrlBean imgUrl;
        public String borderColor;
        public double width;
        public double height;
        /**
         * borderWidth is a float, while width and height are doubles.
         */
        public float borderWidth;

        public TopLeftPointBean topLeftPoint;
        //zindex值小的在底下 具体应用中应该对zindex值大小进行排列
        public int zindex;
        //当值大于0时为圆形，其他为方形（1：圆形, 2：二维码）
        public int circularBead;
        //(0:非二维码,1:二维码)需数据层面转换
        public int isUploadQRCodeImg;


        /**
         * Pairs the image address in value with an int canEdit flag, as in the sample above where
         * canEdit is 1.
         */
        public static class ImgUrlBean implements Serializable {
            /**
             * canEdit : 1
             * value : https://www.baidu.com/img/bd_logo1.png
             */

            public int canEdit;
            public String value;

        }

        /**
         * Top-left corner of the image layer as double x and y; text layers use TopLeftPointBeanX,
         * a separate type with the same fields, so the two are not interchangeable.
         */
        public static class TopLeftPointBean implements Serializable {
            /**
             * x : 250
             * y : 250
             */

            public double x;
            public double y;
        }
    }


    public static class PosterTplTextBean implements Serializable {

        public int textAlign;//0:左   1中间  2右

        public int verticalAlign;//0:上   1中间  2下

        /**
         * textContent : {"canEdit":0,"value":"label1"}
         * width : 100
         * height : 38
         * fontColour : {"canEdit":1,"value":"#000000"}
         * fontSize : {"canEdit":1,"value":"16"}
         * lineHeight : 38
         * font : {"canEdit":0,"value":"微软雅黑"}
         * topLeftPoint : {"x":100,"y":100}
         * zindex : 0
         */

        public TextContentBean textContent;
        public double width;
        public double height;
        public FontColourBean fontColour;
        /**
         * The size arrives as a string in value, such as "16", so it must be parsed before it can
         * be used as a number.
         */
        public FontSizeBean fontSize;
        public float lineHeight;
        public FontBean font;
        public TopLeftPointBeanX topLeftPoint;
        public int zindex;

        public static class TextContentBean implements Serializable {
            /**
             * canEdit : 0
             * value : label1
             */

            public int canEdit;
            public String value;
        }

        public static class FontColourBean implements Serializable {
            /**
             * canEdit : 1
             * value : #000000
             */

            public int canEdit;
            public String value;
        }

        public static class FontSizeBean implements Serializable {
            /**
             * canEdit : 1
             * value : 16
             */

            public int canEdit;
            public String value;
        }

        public static class FontBean implements Serializable {
            /**
             * canEdit : 0
             * value : 微软雅黑
             */

            public int canEdit;
            public String value;
        }

        public static class TopLeftPointBeanX implements Serializable {
            /**
             * x : 100
             * y : 100
             */

            public double x;
            public double y;
        }

        /**
         * Maps the stored code with a switch: 0 gives Gravity.LEFT, 1 Gravity.CENTER and 2
         * Gravity.RIGHT. Any other code, such as 5, matches no case and is returned unchanged,
         * because result starts as textAlign.
         */
        public int getTextAlign() {
            int result = textAlign;
            switch (textAlign) {
                case 0:
                    result = Gravity.LEFT;
                    break;
                case 1:
                    result = Gravity.CENTER;
                    break;
                case 2:
                    result = Gravity.RIGHT;
            }
            return result;
        }

        /**
         * Same scheme for the vertical axis: 0 gives Gravity.TOP, 1 Gravity.CENTER and 2
         * Gravity.BOTTOM, and other codes come back unchanged.
         */
        public int getVerticalAlign() {
            int result = verticalAlign;
            switch (verticalAlign) {
                case 0:
                    result = Gravity.TOP;
                    break;
                case 1:
                    result = Gravity.CENTER;
                    break;
                case 2:
                    result = Gravity.BOTTOM;
            }
            return result;
        }
    }

}
