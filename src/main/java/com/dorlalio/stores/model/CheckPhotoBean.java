/*
 * Response for a photo check, holding one nested data record with the photo path, name, uploader,
 * size, hash and watermark codes.
 */
package com.dorlalio.stores.model;

public class CheckPhotoBean {


    /**
     * data : {"photo":"wsbj\\photos","dateline":1542116690,"name":"000","uid":10008,"from":"443391","hash_code":"343190","water_mark_code":"6b46f270c2ebb8b54131d29431a822eb","size":"99164","hash":"371ab963f577be132252d9da4746b233","photo_id":17244631}
     */

    public DataBean data;

    /**
     * Every field is typed String, including values that are numeric in the sample, such as
     * dateline, uid, size and photo_id, so callers must parse the numbers themselves.
     */
    public static class DataBean {
        /**
         * photo : wsbj\photos
         * dateline : 1542116690
         * name : 000
         * uid : 10008
         * from : 443391
         * hash_code : 343190
         * water_mark_code : 6b46f270c2ebb8b54131d29431a822eb
         * size : 99164
         * hash : 371ab963f577be132252d9da4746b233
         * photo_id : 17244631
         */

        public String photo;
        public String dateline;
        public String name;
        public String uid;
        public String from;
        public String hash_code;
        public String water_mark_code;
        public String size;
        public String hash;
        public String photo_id;
    }
}
