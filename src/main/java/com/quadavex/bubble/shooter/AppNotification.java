/*
 * Subclasses MOMNotification unchanged, adding no members or overrides.
 */
package com.quadavex.bubble.shooter;

import com.dorrimex.MOMNotification;

public class AppNotification extends MOMNotification {
}
