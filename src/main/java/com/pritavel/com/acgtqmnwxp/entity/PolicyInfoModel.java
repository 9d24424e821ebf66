package com.pritavel.com.acgtqmnwxp.entity;

/**
 * Answer of the policy endpoint (api/getPolicyInfo), read by Gson: a code (200 = found) and the
 * page's path under the policy site.
 */
public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    /**
     * Gson leaves obj null when the answer lacks it, so check it before calling getPageUrl.
     */
    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
