package com.facebook;

/**
 * Stand-in for a Graph API response; the answer itself is the JSONObject handed beside it.
 */
public class GraphResponse {
}
