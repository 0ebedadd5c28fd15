/*
 * Serializable holder for a tag, a status and a list of DataEntity tiles. Each tile is built
 * either from a name and an image URL or from a name and an int resource id. updateEntity later
 * merges a name, an icon URL and a keyword into a tile without overwriting anything with nulls.
 * The nested class is Serializable too.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;
import java.util.List;

public class HomeImageEntity implements Serializable {


    /**
     * tag : recon
     * status : 1
     * data : [{"name":"dw","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"dwc","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"mm","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"em","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"dc","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"rr","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"dw","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"dwc","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"mm","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"},{"name":"em","appImage":"http:\/\/appimage.png","pcImage":"http:\/\/appimage.png","keyWord":"wd"}]
     */

    private String tag;
    private int status;
    /**
     * For Java serialization of this object to succeed, the List assigned here must itself be
     * serializable.
     */
    private List<DataEntity> data;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * No no-argument constructor is declared, so every instance starts through one of the two
     * below.
     */
    public static class DataEntity implements Serializable {
        /**
         * name : dw
         * appImage : http://appimage.png
         * pcImage : http://appimage.png
         * keyWord : wd
         */

        private String name;
        private String appImage;
        private String pcImage;
        private String keyWord;
        /**
         * 0 when unset; 0 is never a valid Android resource id.
         */
        private int resourceImgId;
        private String iconUrl;

        /**
         * URL form: resourceImgId stays 0 and iconUrl stays null.
         */
        public DataEntity(String name, String appImage) {
            this.name = name;
            this.appImage = appImage;
        }

        /**
         * Resource form: appImage stays null, and iconUrl stays null until updateEntity sets it.
         */
        public DataEntity(String name, int resourceImgId) {
            this.name = name;
            this.resourceImgId = resourceImgId;
        }

        /**
         * Only non-null arguments overwrite: updateEntity("Bags", null, "k") changes name and
         * keyWord and keeps iconUrl, so this method cannot clear a field to null.
         */
        public void updateEntity(String name, String iconUrl, String keyWord) {
            if (name != null)
                this.name = name;
            if (iconUrl != null)
                this.iconUrl = iconUrl;
            if (keyWord != null)
                this.keyWord = keyWord;
        }

        /**
         * iconUrl has no setter; updateEntity is the only way it is set.
         */
        public String getIconUrl() {
            return iconUrl;
        }



        public int getResourceImgId() {
            return resourceImgId;
        }

        public void setResourceImgId(int resourceImgId) {
            this.resourceImgId = resourceImgId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAppImage(String appImage) {
            this.appImage = appImage;
        }

        public void setPcImage(String pcImage) {
            this.pcImage = pcImage;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getName() {
            return name;
        }

        public String getAppImage() {
            return appImage;
        }

        public String getPcImage() {
            return pcImage;
        }

        public String getKeyWord() {
            return keyWord;
        }
    }
}
