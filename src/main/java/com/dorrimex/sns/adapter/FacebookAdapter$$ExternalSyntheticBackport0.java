/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorrimex.sns.adapter;

public final class FacebookAdapter$$ExternalSyntheticBackport0 {
}
