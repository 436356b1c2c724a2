/*
 * Converts '&'-prefixed colour codes in text into Minecraft chat colours.
 */
package code.matthew.aspawn.util;

import org.bukkit.ChatColor;

public class StringUtil {
    public static String colorString(String str) {
        // For example, "&aHi" becomes "§aHi", which shows "Hi" in green.
        return ChatColor.translateAlternateColorCodes('&', str);
    }
}
