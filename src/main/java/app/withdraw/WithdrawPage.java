/*
 * Declares an empty final class with no members and no behavior.
 */
package app.withdraw;

public final class WithdrawPage {}
