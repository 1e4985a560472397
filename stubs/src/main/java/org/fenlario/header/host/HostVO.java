// Stand-in for the management node's host record; it holds the same fields as the inventory.
package org.fenlario.header.host;

public class HostVO extends HostInventory {
}
