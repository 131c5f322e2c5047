/*
 * Declares an empty package-private final class with no members.
 */
package com.solsatra.glads.vast.util;

final class RotationListener {

}
