/*
 * Query result holder: a tag, a status and one DataEntity with an id, three int values named pcs,
 * ods and dpa, and two text fields; every accessor stores and returns its value unchanged.
 */
package com.milato.ddmall.entity;

/***
 * 评价查询实体
 */
public class CommentQuaryEntity {


    /**
     * tag : au
     * data : {"id":20,"pcs":1,"ods":2,"dpa":3,"opinions":"阿萨德","content":"阿森纳奥斯卡"}
     * status : 1
     */

    private String tag;
    /**
     * Null until setData runs, so getData can return null.
     */
    private DataEntity data;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Holds one record; with the sample, pcs 1, ods 2 and dpa 3 are stored as separate ints, with
     * no range or total check among them.
     */
    public static class DataEntity {
        /**
         * id : 20
         * pcs : 1
         * ods : 2
         * dpa : 3
         * opinions : 阿萨德
         * content : 阿森纳奥斯卡
         */

        private int id;
        private int pcs;
        private int ods;
        private int dpa;
        /**
         * opinions and content are free text, kept as given, including null or empty strings.
         */
        private String opinions;
        private String content;

        /**
         * An id of 0 means either unset or a zero id from the source; nothing here tells the two
         * apart.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setPcs(int pcs) {
            this.pcs = pcs;
        }

        public void setOds(int ods) {
            this.ods = ods;
        }

        public void setDpa(int dpa) {
            this.dpa = dpa;
        }

        public void setOpinions(String opinions) {
            this.opinions = opinions;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public int getPcs() {
            return pcs;
        }

        public int getOds() {
            return ods;
        }

        public int getDpa() {
            return dpa;
        }

        public String getOpinions() {
            return opinions;
        }

        public String getContent() {
            return content;
        }
    }
}
