// Stand-in for the Bukkit API.
package org.bukkit.util;

public class Vector {
}
