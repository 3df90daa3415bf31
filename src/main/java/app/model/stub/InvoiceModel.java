/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.model.stub;

public final class InvoiceModel {}
