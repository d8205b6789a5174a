// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    /**
     * This is a bare location here; in Minecraft it is a registry key.
     */
    public static final ResourceLocation SOUND_EVENT = ResourceLocation.parse("sound_event");
}
