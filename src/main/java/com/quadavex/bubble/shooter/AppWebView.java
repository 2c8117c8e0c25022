/*
 * Subclasses MOMWebView unchanged, adding no members or overrides.
 */
package com.quadavex.bubble.shooter;

import com.dorrimex.MOMWebView;

public class AppWebView extends MOMWebView {
}
