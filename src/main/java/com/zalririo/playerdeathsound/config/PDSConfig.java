/*
 * Declares the mod's user settings as static fields that MidnightConfig fills from its config file
 * and edits through its screen, split into a general and a death-screen category. Other classes
 * read these fields directly each time they act.
 */
package com.zalririo.playerdeathsound.config;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import eu.midnightdust.lib.config.MidnightConfig;

public class PDSConfig extends MidnightConfig {

    public static final String CATEGORY_GENERAL = "general";
    public static final String CATEGORY_DEATH_SCREEN = "death_screen";

    /**
     * Choices for deathSound and killSound; PlayerDeathSound.getSound maps each one to a ModSounds
     * entry, and SoundLoaderMixin can replace the two CUSTOM sounds with a user file.
     */
    public enum Sound {
        DARK_VIPER_DEATH_LONG, DARK_VIPER_DEATH_SHORT, DARK_VIPER_KILL_LONG, DARK_VIPER_KILL_SHORT, WASTED, FLASHBANG, CUSTOM_DEATH, CUSTOM_KILL
    }

    /**
     * DEFAULT keeps the vanilla background, NONE draws none, and DIMMED draws a translucent black
     * fill instead.
     */
    public enum DeathScreenBackground {
        DEFAULT, NONE, DIMMED
    }

    @Entry(category = CATEGORY_GENERAL) public static boolean playDeathSound = true;
    @Entry(category = CATEGORY_GENERAL) public static boolean playKillSound = false;
    @Entry(category = CATEGORY_GENERAL) public static boolean playExtraSounds = false;
    @Entry(category = CATEGORY_GENERAL) public static boolean lightningOnDeath = true;
    @Entry(category = CATEGORY_GENERAL) public static boolean lightningOnKill = true;
    @Entry(category = CATEGORY_GENERAL, min = 1, max = 512, isSlider = true) public static int effectDistance = 20;
    @Entry(category = CATEGORY_GENERAL) public static boolean hidePlayersIfDead = true;
    @Entry(category = CATEGORY_GENERAL) public static Sound deathSound = Sound.FLASHBANG;
    @Entry(category = CATEGORY_GENERAL) public static Sound killSound = Sound.FLASHBANG;
    /**
     * A text-only row in the config screen, not a setting.
     */
    @Comment(category = CATEGORY_GENERAL, name = "Reload resources for custom sounds to take effect!") public static Comment customSoundsComment;
    /**
     * Path to an .ogg file; when it is empty or the file does not exist, the bundled custom_death
     * sound is loaded instead.
     */
    @Entry(category = CATEGORY_GENERAL, fileExtensions = "ogg", selectionMode = 0) public static String customDeathSoundPath = "";
    @Entry(category = CATEGORY_GENERAL, fileExtensions = "ogg", selectionMode = 0) public static String customKillSoundPath = "";

    @Entry(category = CATEGORY_DEATH_SCREEN) public static boolean autoRespawn = false;
    @Entry(category = CATEGORY_DEATH_SCREEN) public static DeathScreenBackground background = DeathScreenBackground.DEFAULT;
    @Entry(category = CATEGORY_DEATH_SCREEN) public static boolean blurBackground = false;
    /**
     * Values at or below 0.1 leave the screen unshaken, because DeathScreenMixin copies only
     * larger values into Screenshake.multiplier.
     */
    @Entry(category = CATEGORY_DEATH_SCREEN, min = 0, max = 8, isSlider = true) public static float screenshakeMultiplier = 1.7f;
    /**
     * Must be "#" followed by one to six hex digits; anything else, including an empty string,
     * draws the title white.
     */
    @Entry(category = CATEGORY_DEATH_SCREEN, isColor = true) public static String titleColor = "#FF5454";
    /**
     * An empty string falls back to the death screen's own title.
     */
    @Entry(category = CATEGORY_DEATH_SCREEN) public static String customTitle = "Impossible!";
    @Entry(category = CATEGORY_DEATH_SCREEN) public static boolean showTitle = true;
    @Entry(category = CATEGORY_DEATH_SCREEN) public static boolean showDeathMessage = true;
    @Entry(category = CATEGORY_DEATH_SCREEN) public static boolean showScore = false;
    @Entry(category = CATEGORY_DEATH_SCREEN) public static boolean flashRandomImageOnDeath = false;
    /**
     * Either a single .png file or a directory from which a random .png is picked each time the
     * flash texture loads.
     */
    @Entry(category = CATEGORY_DEATH_SCREEN, selectionMode = 2, fileExtensions = "png") public static String flashImageDirOrFilePath = "";

    /**
     * Registers this class with MidnightConfig under the mod id; PlayerDeathSound.init calls it
     * after ModSounds.init.
     */
    public static void init() {
        MidnightConfig.init(PlayerDeathSound.MOD_ID, PDSConfig.class);
    }
}
