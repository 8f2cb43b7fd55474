/*
 * Declares no methods, so a class can implement it without adding members.
 */
package net.norteza.inoty2.a;

public interface ItemListener {
}
