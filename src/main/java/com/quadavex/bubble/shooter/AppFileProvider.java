/*
 * Shares app files through content URIs with unchanged androidx FileProvider behavior.
 */
package com.quadavex.bubble.shooter;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
