/*
 * Declares an empty final class that has no fields or methods.
 */
package app.withdraw;

public final class WithdrawAccount {}
