// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * These events are built directly here, whereas Minecraft registers them in its sound event
 * registry.
 */
public class SoundEvents {
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = new SoundEvent(ResourceLocation.parse("entity.lightning_bolt.thunder"));
    public static final Holder<SoundEvent> TRIDENT_THUNDER = new Holder<>(new SoundEvent(ResourceLocation.parse("item.trident.thunder")));
}
