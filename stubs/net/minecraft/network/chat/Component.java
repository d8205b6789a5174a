// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

public record Component(String text, Style style) {
    public static Component literal(String text) {
        // The style is null here, where Minecraft gives an empty style.
        return new Component(text, null);
    }

    public static Component nullToEmpty(String text) {
        return literal(text == null ? "" : text);
    }
}
