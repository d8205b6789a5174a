// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public record Style(String hoverText) {
}
