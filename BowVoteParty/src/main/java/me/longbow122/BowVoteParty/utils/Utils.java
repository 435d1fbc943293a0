/*
 * Converts &-prefixed color codes into Minecraft chat formatting codes.
 */
package me.longbow122.BowVoteParty.utils;

import net.md_5.bungee.api.ChatColor;

public class Utils {
	public static String chat(String chat) {
		return ChatColor.translateAlternateColorCodes('&', chat);
	}
}
