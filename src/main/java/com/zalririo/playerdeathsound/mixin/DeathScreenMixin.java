/*
 * Reworks the vanilla death screen. On construction it registers the optional flash-image texture.
 * On init it fires the death effects and screen shake, and it may schedule an automatic respawn.
 * It replaces both the background and the main render, drawing its own scaled title, death
 * message, score and draft-report icon, then an image overlay whose alpha fades per render call.
 * The fade alpha is a static shared by all instances and reset by init, while the death-played
 * flag belongs to each screen instance.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.client.Screenshake;
import com.zalririo.playerdeathsound.config.PDSConfig;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.ReloadableTexture;
import net.minecraft.client.renderer.texture.TextureContents;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.ARGB;
import net.minecraft.util.RandomSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeathScreen.class)
public abstract class DeathScreenMixin extends Screen {

    /**
     * Shadowed vanilla members used by the replacement render; their names and descriptors must
     * match the target class.
     */
    @Shadow @Final private Component causeOfDeath;
    @Shadow private Component deathScore;
    @Shadow @Nullable private Button exitToTitleButton;
    @Shadow @Nullable protected abstract Style getClickedComponentStyleAt(int x);
    @Shadow @Final private static ResourceLocation DRAFT_REPORT_SPRITE;

    protected DeathScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "<init>(Lnet/minecraft/network/chat/Component;Z)V", at = @At("TAIL"))
    private void constructor(CallbackInfo callbackInfo) {
        playerdeathsound$reloadResources();
    }

    /**
     * Stops the death effects from replaying on the same screen instance; each new screen starts
     * with the flag false.
     */
    @Unique
    private boolean playerdeathsound$deathPlayed;

    @Inject(method = "init()V", at = @At("HEAD"))
    private void init(CallbackInfo callbackInfo) {
        if (minecraft != null) {
            // Once per death screen, though init runs again on a resize.
            if (!playerdeathsound$deathPlayed) PlayerDeathSound.onDeath(minecraft, minecraft.player, minecraft.level);
            playerdeathsound$deathPlayed = true;
            // Restarts the flash fade at full opacity on every init, including one caused by a
            // resize.
            playerdeathsound$flashImageAlpha = 1f;

            if (PDSConfig.screenshakeMultiplier > 0.1f) Screenshake.multiplier = PDSConfig.screenshakeMultiplier;
        }

        // The task runs 2100 ms later on the executor thread and respawns only if a death screen
        // is still open, so a manual respawn in the meantime turns it into a no-op; each init
        // call, resizes included, schedules another task.
        if (PDSConfig.autoRespawn)
            playerdeathsound$executor.schedule(() -> {
                if (minecraft != null && minecraft.player != null && minecraft.screen instanceof DeathScreen) minecraft.player.respawn();
            }, 2100, TimeUnit.MILLISECONDS);
    }

    /**
     * If blur is on, it is drawn first. DEFAULT lets vanilla draw its background, while NONE and
     * DIMMED cancel it, and DIMMED first fills the screen with black at alpha 80 of 255.
     */
    @Inject(method = "renderBackground(Lnet/minecraft/client/gui/GuiGraphics;IIF)V", at = @At("HEAD"), cancellable = true)
    private void renderBackground(GuiGraphics context, int mouseX, int mouseY, float deltaTicks, CallbackInfo callbackInfo) {
        if (PDSConfig.blurBackground) renderBlurredBackground();

        switch (PDSConfig.background) {
            case NONE -> callbackInfo.cancel();
            case DIMMED -> {
                context.fill(0, 0, context.guiWidth(), context.guiHeight(), ARGB.color(80, 0));
                callbackInfo.cancel();
            }
        }
    }

    @Unique
    private boolean playerdeathsound$isHex(String string) {
        // Returns true if the string is # and one to six hex digits. For example, "#FF5454"
        // passes and "zz1" does not.
        return string.matches("#[0-9a-fA-F]{1,6}");
    }

    @Unique
    @Nullable
    private static String playerdeathsound$getCustomImagePath(@NotNull File dir, RandomSource rand) {
        // Returns null when the path is missing or unreadable.
        if (!(dir.exists() && dir.canRead())) return null;

        File file = null;
        // For a directory, keeps only regular files ending in ".png" and picks one at random; e.g.
        // a folder holding a.png, b.png and notes.txt yields a.png or b.png, and a folder with no
        // .png yields null.
        if (dir.isDirectory() && Objects.requireNonNull(dir.listFiles()).length > 0) {
            var filesInDir = Arrays.stream(dir.listFiles()).filter(candidate -> candidate.isFile() && candidate.getName().endsWith(".png")).toArray(File[]::new);
            if (filesInDir.length > 0) {
                file = filesInDir[rand.nextInt(filesInDir.length)];
            }
        } else if (dir.isFile()) {
            file = dir;
        }

        if (file == null || !file.exists()) return null;
        // A single file passes only if its name ends in ".png".
        return (file.isFile() && file.getName().endsWith(".png")) ? file.getPath() : null;
    }

    @Unique
    private static boolean playerdeathsound$shouldReplaceWithCustomStream() {
        boolean configPathExists = !PDSConfig.flashImageDirOrFilePath.isEmpty();
        boolean dirExists = new File(PDSConfig.flashImageDirOrFilePath).exists();
        boolean anyFileExists = playerdeathsound$getCustomImagePath(new File(PDSConfig.flashImageDirOrFilePath), RandomSource.create()) != null;

        return configPathExists && dirExists && anyFileExists;
    }

    /**
     * One scheduling thread shared by every death screen for its auto-respawn tasks.
     */
    @Unique
    private static final ScheduledExecutorService playerdeathsound$executor = Executors.newSingleThreadScheduledExecutor();

    @Unique
    private void playerdeathsound$reloadResources() {
        TextureManager manager = Minecraft.getInstance().getTextureManager();
        ResourceLocation texture = PlayerDeathSound.identifierOf("textures/gui/sprites/custom_image_to_flash.png");

        if (playerdeathsound$shouldReplaceWithCustomStream()) {
            manager.release(texture);
            manager.registerAndLoad(texture, new ReloadableTexture(texture) {
                @Override
                public TextureContents loadContents(ResourceManager resourceManager) {
                    String rawRandPath = playerdeathsound$getCustomImagePath(new File(PDSConfig.flashImageDirOrFilePath), RandomSource.create());
                    // If no file is found at load time, it falls back to this relative path, which
                    // FileInputStream resolves against the working directory.
                    String path = rawRandPath != null ? rawRandPath : "textures/gui/sprites/custom_image_to_flash.png";
                    try (FileInputStream stream = new FileInputStream(path)) {
                        return new TextureContents(NativeImage.read(stream), null);
                    } catch (IOException e) {
                        // A read failure is rethrown unchecked and fails that texture load.
                        throw new RuntimeException(e);
                    }
                }
            });
        } else PlayerDeathSound.LOGGER.error("Failed to load custom image");
    }

    /**
     * Static, so it is shared by every death screen; init resets it to 1.
     */
    @Unique
    private static float playerdeathsound$flashImageAlpha = 1f;

    /**
     * Replaces the vanilla render entirely: it draws widgets through Screen.render, then its own
     * text and overlay, and cancels the original at the end.
     */
    @Inject(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIF)V", at = @At("HEAD"), cancellable = true)
    private void render(GuiGraphics context, int mouseX, int mouseY, float deltaTicks, CallbackInfo callbackInfo) {
        super.render(context, mouseX, mouseY, deltaTicks);

        // The title is drawn under a 2x scale, so x is halved twice and y 30 lands at 60 on
        // screen; e.g. width 480 gives x 120, which becomes 240 after scaling, the centre.
        context.pose().pushPose();
        context.pose().scale(2f, 2f, 2f);
        // A titleColor of "#FF5454" becomes "0xFF5454", which Integer.decode reads as 0xFF5454.
        if (PDSConfig.showTitle)
            context.drawCenteredString(font, PDSConfig.customTitle.isEmpty() ? this.title : Component.nullToEmpty(PDSConfig.customTitle), this.width / 2 / 2, 30, !PDSConfig.titleColor.isEmpty() && playerdeathsound$isHex(PDSConfig.titleColor) ? Integer.decode(PDSConfig.titleColor.replace("#", "0x")) : 0xFFFFFF);
        context.pose().popPose();

        if (PDSConfig.showDeathMessage && causeOfDeath != null) context.drawCenteredString(font, causeOfDeath, this.width / 2, 85, 0xFFFFFF);

        if (PDSConfig.showScore) context.drawCenteredString(font, this.deathScore, this.width / 2, 100, 0xFFFFFF);

        // Hover effects apply only while the mouse is inside the death message row, from y 85 to
        // one font line below it.
        if (PDSConfig.showDeathMessage && this.causeOfDeath != null && mouseY > 85 && mouseY < 85 + font.lineHeight) {
            Style style = getClickedComponentStyleAt(mouseX);
            context.renderComponentHoverEffect(this.font, style, mouseX, mouseY);
        }

        if (this.exitToTitleButton != null) {
            assert minecraft != null;
            // Draws the 15 by 15 draft-report icon 17 pixels in from the right edge and 3 down
            // from the top of the exit button, but only when a report draft exists.
            if (minecraft.getReportingContext().hasDraftReport())
                context.blitSprite(RenderType::guiTextured, DRAFT_REPORT_SPRITE, this.exitToTitleButton.getX() + this.exitToTitleButton.getWidth() - 17, this.exitToTitleButton.getY() + 3, 15, 15);
        }

        if (PDSConfig.flashRandomImageOnDeath && !PDSConfig.flashImageDirOrFilePath.isEmpty()) {
            // Fades by 0.001 per render call and stops near 0.001, so from 1 it takes about 999
            // frames; at 0.5 the overlay alpha is (int)(0.5 * 255) = 127.
            if (playerdeathsound$flashImageAlpha > 0.001f) playerdeathsound$flashImageAlpha -= 0.001f;

            // Stretches the whole texture over the screen by passing the screen size as both the
            // drawn size and the texture size.
            context.blit(RenderType::guiTexturedOverlay, PlayerDeathSound.identifierOf("textures/gui/sprites/custom_image_to_flash.png"), 0, 0, 0, 0, this.width, this.height, this.width, this.height, ARGB.color((int) (playerdeathsound$flashImageAlpha * 255), 0xFFFFFF));
        }

        // Cancelling skips DeathScreen's own render body, which would otherwise draw on top of
        // this output.
        callbackInfo.cancel();
    }
}
