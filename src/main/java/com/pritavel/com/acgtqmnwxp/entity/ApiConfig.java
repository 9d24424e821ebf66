/*
 * String constants: a base URL ending in a slash and two relative API paths that join onto it.
 */
package com.pritavel.com.acgtqmnwxp.entity;

public class ApiConfig {
    public static final String baseUrl = "http://ads.example/m/";

    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryConfigByKey = "api/queryConfigByKey";
}
