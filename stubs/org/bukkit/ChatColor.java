// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	/**
	 * Only three of Bukkit's colours exist here.
	 */
	GOLD('6'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote(altColorChar + "") + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
