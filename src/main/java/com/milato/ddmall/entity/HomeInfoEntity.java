/*
 * Groups the parts the home screen is built from: tail goods info, a sign-in url, banners, live
 * order lines, a topic block and two lists of activity cards. Each part is a read-only nested
 * type. Any part missing from the reply stays null, so each one needs a null check before it is
 * read or iterated.
 */
package com.milato.ddmall.entity;

import java.util.List;

/**
 * Home page reply. content of an order line is the ticker text.
 */
public class HomeInfoEntity {

    private TailInfoEntity tailInfo;
    private String signInUrl;
    private List<BannersEntity> banners;
    private List<LiveOrdersEntity> liveOrders;
    private TopicEntity topic;
    private List<FirstActivesEntity> firstActives;
    private List<SecondActivesEntity> secondActives;

    public TailInfoEntity getTailInfo() {
        return tailInfo;
    }

    public String getSignInUrl() {
        return signInUrl;
    }

    public List<BannersEntity> getBanners() {
        return banners;
    }

    public List<LiveOrdersEntity> getLiveOrders() {
        return liveOrders;
    }

    public TopicEntity getTopic() {
        return topic;
    }

    public List<FirstActivesEntity> getFirstActives() {
        return firstActives;
    }

    public List<SecondActivesEntity> getSecondActives() {
        return secondActives;
    }

    /**
     * Tail goods entry holding a url and a count.
     */
    public static class TailInfoEntity {

        private String tailUrl;
        private int tailCount;

        public String getTailUrl() {
            return tailUrl;
        }

        public int getTailCount() {
            return tailCount;
        }
    }

    public static class LiveOrdersEntity {

        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Topic block: lives holds a count and order lines, and goods is a full GoodsDataEntity, so
     * its badge getters work on it.
     */
    public static class TopicEntity {

        private LivesEntity lives;
        private GoodsDataEntity goods;

        public LivesEntity getLives() {
            return lives;
        }

        public GoodsDataEntity getGoods() {
            return goods;
        }

        /**
         * count is a field of its own, separate from orders, so it need not equal orders.size().
         */
        public static class LivesEntity {

            private int count;
            private List<OrdersEntity> orders;

            public int getCount() {
                return count;
            }

            public List<OrdersEntity> getOrders() {
                return orders;
            }

            /**
             * Same content field as LiveOrdersEntity but without an id, and a distinct type.
             */
            public static class OrdersEntity {

                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }

    /**
     * First and second activity cards have the same four fields yet are distinct types, so code
     * written for one does not accept the other without copying.
     */
    public static class FirstActivesEntity {

        /**
         * May be null or empty; check it before taking the first image.
         */
        private List<String> imagePath;
        private String title;
        private String secondTitle;
        private String thirdTitle;

        public List<String> getImagePath() {
            return imagePath;
        }

        public String getTitle() {
            return title;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public String getThirdTitle() {
            return thirdTitle;
        }
    }

    public static class SecondActivesEntity {

        private List<String> imagePath;
        private String title;
        private String secondTitle;
        private String thirdTitle;

        public List<String> getImagePath() {
            return imagePath;
        }

        public String getTitle() {
            return title;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public String getThirdTitle() {
            return thirdTitle;
        }
    }
}
