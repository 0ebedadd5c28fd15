/*
 * Update check reply: a status and an info block holding a version string, an int code, an upgrade
 * flag, content text and a url.
 */
package com.milato.ddmall.entity;

public class CheckUpdateEntity {

    private int status;
    private InfoEntity info;

    public int getStatus() {
        return status;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * info stays null when the reply has no info block, so check it before reading the flag or the
     * url.
     */
    public static class InfoEntity {

        private String version;
        private int code;
        private boolean upgradeFlag;
        private String content;
        private String url;

        public String getVersion() {
            return version;
        }

        public int getCode() {
            return code;
        }

        public boolean isUpgradeFlag() {
            return upgradeFlag;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
