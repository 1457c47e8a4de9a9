/*
 * Wraps one goods under data. DataBean holds its scalar fields as strings and ints, plus three
 * lists of nested beans: images for the banner, detail for the detail pictures with their heights,
 * and spec for its products. The status flags are ints, so an unset is_shelves reads as 0, which
 * its rule treats as off the shelves.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * One goods: banner images, detail images and, for group buys, its specs.
 */
public class ShopgoodsDetailData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int goods_id;
        private String title;
        private String price;
        /**
         * The sales count is a string, not a number, so parse it before any arithmetic.
         */
        private String sales_count;
        private String delivery_address;
        /** 1 = collected. */
        private int collect_status;
        /** 0 = off the shelves. */
        private int is_shelves;
        private List<ImagesBean> images;
        private List<DetailBean> detail;
        /**
         * Null when the goods was given no specs.
         */
        private List<SpecBean> spec;

        public int getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_count() {
            return sales_count;
        }

        public String getDelivery_address() {
            return delivery_address;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public int getIs_shelves() {
            return is_shelves;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public static class ImagesBean {

            private String navigateImage;

            public String getNavigateImage() {
                return navigateImage;
            }
        }

        public static class DetailBean {

            private String imagePath;
            /**
             * The pixel height is paired with the path as an int and reads as 0 when never set.
             */
            private int imageHeight;

            public String getImagePath() {
                return imagePath;
            }

            public int getImageHeight() {
                return imageHeight;
            }
        }

        public static class SpecBean {

            /**
             * Named productId here but product_id in ShopgetInventoryData and ShopisInventoryData,
             * so filling these fields by name depends on the exact spelling.
             */
            private int productId;
            private String name;
            private String images;
            private String price;

            public int getProductId() {
                return productId;
            }

            public String getName() {
                return name;
            }

            public String getImages() {
                return images;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
