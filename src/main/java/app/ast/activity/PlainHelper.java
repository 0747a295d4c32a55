/*
 * A FloatFormatter subclass with an empty body, so it formats exactly as the base class does.
 */
package app.ast.activity;

import format.FloatFormatter;

public final class PlainHelper extends FloatFormatter {
}
