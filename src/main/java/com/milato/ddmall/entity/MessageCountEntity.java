/*
 * Holds four message summaries, one each for order, notice, activity and system messages. Each is
 * a MessageBean carrying a type string, name, count, content and creation time. The bean's getters
 * shape these values for display: the count is capped as text, the timestamp is formatted through
 * DateUtil.parseDate, and the type string picks an icon resource.
 */
package com.milato.ddmall.entity;

import android.text.TextUtils;

import com.milato.ddmall.R;
import com.milato.ddmall.utils.DateUtil;

public class MessageCountEntity {

    private MessageBean orderMessage;
    private MessageBean noticeMessage;
    private MessageBean activityMessage;
    private MessageBean systemMessage;

    public MessageBean getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(MessageBean orderMessage) {
        this.orderMessage = orderMessage;
    }

    public MessageBean getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(MessageBean noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public MessageBean getActivityMessage() {
        return activityMessage;
    }

    public void setActivityMessage(MessageBean activityMessage) {
        this.activityMessage = activityMessage;
    }

    public MessageBean getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(MessageBean systemMessage) {
        this.systemMessage = systemMessage;
    }

    /**
     * One summary row; the constructor sets all five fields, and each can be replaced by its
     * setter.
     */
    public static class MessageBean {

        private String type;
        private String name;
        private int count;
        private String content;
        private String createdAt;

        public MessageBean(String type, String name, int count, String content, String createdAt) {
            this.type = type;
            this.name = name;
            this.count = count;
            this.content = content;
            this.createdAt = createdAt;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Counts above 9 show as "9+". For example, 12 gives "9+", 9 gives "9" and 0 gives "0".
         */
        public String getMessageCount() {
            return count > 9 ? "9+" : count + "";
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * A null or empty createdAt returns "" without calling DateUtil.parseDate; other values
         * are always passed through it.
         */
        public String getCreatedAt() {
            return TextUtils.isEmpty(createdAt) ? "" : DateUtil.parseDate(createdAt);
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Matches the type against "activity", "order", "system" and "notice" with case-sensitive
         * equals, so "Order" matches none of them.
         */
        public int getImageRe() {
            // -1 is returned for a null, empty or unmatched type; it is not a mipmap id.
            int res = -1;
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("activity")) {
                    res = R.mipmap.icon_message_activity;
                } else if (type.equals("order")) {
                    res = R.mipmap.icon_message_order;
                } else if (type.equals("system")) {
                    res = R.mipmap.icon_message_system;
                } else if (type.equals("notice")) {
                    res = R.mipmap.icon_message_notice;
                }
            }
            return res;
        }
    }
}
