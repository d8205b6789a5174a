/*
 * Drives the mod end to end through the game stubs: each test sets PDSConfig fields, triggers a
 * death, kill, render or camera setup, and checks the lines the stubs print, which printed
 * captures. JUnit makes a new test object per test, so each gets a new Minecraft, and that one
 * becomes what Minecraft.getInstance returns to the mixins. start builds the mod once with no
 * config file, and the file written then becomes the default text that join restores before every
 * test. Only the auto-respawn test depends on timing, sleeping on the real clock.
 */
package com.zalririo.playerdeathsound;

import static org.junit.jupiter.api.Assertions.*;

import com.zalririo.playerdeathsound.client.Screenshake;
import com.zalririo.playerdeathsound.config.PDSConfig;
import com.zalririo.playerdeathsound.neoforge.PlayerDeathSoundNeoForge;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;

import javax.imageio.ImageIO;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

// Runs in target/; each test starts from the default settings.
class PlayerDeathSoundTest {
    /**
     * Relative to the working directory; it must be the file the config loader writes for this
     * mod.
     */
    static final Path CONFIG = Path.of("config/playerdeathsound.json");
    /**
     * Text of the file as first written from the field defaults; join writes it back before each
     * test.
     */
    static String defaults;
    Minecraft minecraft = new Minecraft();

    @BeforeAll
    static void start() throws IOException {
        // With no file, the loader writes every entry with its declared default instead of values
        // left by an earlier run.
        Files.deleteIfExists(CONFIG);
        // Constructing the entry point runs the mod's init, which must create the config file,
        // since the next line reads it.
        new PlayerDeathSoundNeoForge();
        defaults = Files.readString(CONFIG);
    }

    @BeforeEach
    void join() throws IOException {
        // The file is rewritten before init reads it; every entry has a key in the default file,
        // so each static field changed by the previous test is reset.
        Files.writeString(CONFIG, defaults);
        PDSConfig.init();
        // A fresh level and player keep lightning bolts and positions from an earlier test out of
        // this one.
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer();
    }

    /**
     * Swaps System.out for a buffer while the action runs and returns what it printed; finally
     * restores the real stream even when the action throws, so later output and failure messages
     * still appear.
     */
    static String printed(Executable action) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        System.setOut(new PrintStream(lines, true));
        try {
            action.execute();
        } finally {
            System.setOut(out);
        }
        return lines.toString();
    }

    String die() throws Throwable {
        // Opening the death screen is what sets off the mod's death effects in these tests; the
        // style carries the hover text 'Fall' that the render test expects as a tooltip.
        return printed(() -> minecraft.setScreen(new DeathScreen(new Component("Steve fell", new Style("Fall")), false)));
    }

    String frame() throws Throwable {
        // One render at 427x240 with the mouse at 213,88, which is on the death-message line drawn
        // at y 85, where the expected tooltip appears.
        return printed(() -> minecraft.screen.render(new GuiGraphics(427, 240), 213, 88, 0f));
    }

    @Test
    void startRegistersTheSoundsAndReadsAndWritesTheSettings() throws IOException {
        // A partial file: only effectDistance is set, so init must take 7 from it and add every
        // missing key with its default, as the next two asserts check.
        Files.writeString(CONFIG, "{\"effectDistance\": 7}");
        new PlayerDeathSoundNeoForge();
        assertEquals(7, PDSConfig.effectDistance);
        assertTrue(Files.readString(CONFIG).contains("\"flashImageDirOrFilePath\": \"\""));
        // Each Sound value must map to a sound id of the same name in lower case under the mod's
        // namespace; setting killSound shows getSound(true) picks the kill sound.
        for (PDSConfig.Sound sound : PDSConfig.Sound.values()) {
            PDSConfig.killSound = sound;
            assertEquals("playerdeathsound:" + sound.name().toLowerCase(), PlayerDeathSound.getSound(true).location().toString());
        }
    }

    @Test
    void deathPlaysTheSoundAndStrikesLightningAtThePlayer() throws Throwable {
        // 5.5 and -3.5 floor to blocks 5 and -4, the BlockPos in the expected sound line.
        minecraft.player.absSnapTo(5.5, 64, -3.5);
        String out = die();
        // With defaults the death sound is flashbang at volume 1 and pitch 1, and no thunder
        // plays.
        assertTrue(out.startsWith("play playerdeathsound:flashbang PLAYERS volume 1.0 pitch 1.0 at BlockPos[x=5, y=64, z=-4]: SoundBuffer[") && !out.contains("thunder"), out);
        PDSConfig.playDeathSound = false;
        PDSConfig.playExtraSounds = true;
        PDSConfig.lightningOnDeath = false;
        // With the death sound off and extra sounds on, exactly the two thunder lines must print,
        // in this order.
        assertTrue(die().matches("play minecraft:entity.lightning_bolt.thunder .*\nplay minecraft:item.trident.thunder .*\n"));
        // Only the first death, with lightningOnDeath still on, added a bolt, so the level holds
        // one, at the player's unrounded position.
        assertEquals("[LightningBolt at 5.5,64.0,-3.5]", minecraft.level.entitiesForRendering().toString());
    }

    @Test
    void killEffectsOnlyForAnotherPlayerWithinEffectDistance() throws Throwable {
        PDSConfig.playKillSound = true;
        AbstractClientPlayer near = new AbstractClientPlayer();
        AbstractClientPlayer far = new AbstractClientPlayer();
        // From the origin, near is 20 blocks away and far 20.5; the asserts pin the default
        // effectDistance between these two.
        near.absSnapTo(0, 20, 0);
        far.absSnapTo(0, 0, 20.5);
        assertTrue(printed(() -> near.handleEntityEvent((byte) 3)).startsWith("play playerdeathsound:flashbang PLAYERS volume 1.0 pitch 1.0 at BlockPos[x=0, y=20, z=0]"));
        // Neither the far player's death nor the local player's own may print anything.
        assertEquals("", printed(() -> {
            far.handleEntityEvent((byte) 3);
            minecraft.player.handleEntityEvent((byte) 3);
        }));
        // Only near's kill struck lightning, at its position.
        assertEquals("[LightningBolt at 0.0,20.0,0.0]", minecraft.level.entitiesForRendering().toString());
    }

    @Test
    void deadPlayersAreHiddenOnlyWithHidePlayersIfDead() {
        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
        assertTrue(dispatcher.shouldRender(minecraft.player, null, 0, 0, 0));
        // Event 3 leaves the local player dead, so the dispatcher must refuse it until
        // hidePlayersIfDead is turned off.
        minecraft.player.handleEntityEvent((byte) 3);
        assertFalse(dispatcher.shouldRender(minecraft.player, null, 0, 0, 0));
        PDSConfig.hidePlayersIfDead = false;
        assertTrue(dispatcher.shouldRender(minecraft.player, null, 0, 0, 0));
    }

    @Test
    void customSoundsReadTheUsersFileOnlyWhenItExists() {
        // stereo.ogg resolves against target/, so it is the copy in test-classes; the NUL
        // character makes the kill path one that can't exist, so that sound must fall back to the
        // bundled file.
        PDSConfig.customDeathSoundPath = "test-classes/stereo.ogg";
        PDSConfig.customKillSoundPath = "missing\0.ogg";
        // Reads bundled sounds from the test class path under assets/playerdeathsound, whatever
        // the id's namespace.
        SoundBufferLibrary library = new SoundBufferLibrary(id -> getClass().getResourceAsStream("/assets/playerdeathsound/" + id.getPath()));
        ResourceLocation death = ResourceLocation.parse("playerdeathsound:sounds/custom_death.ogg");
        // Two requests for the same id must give the same cached future.
        assertSame(library.getCompleteBuffer(death), library.getCompleteBuffer(death));
        // The user's stereo file gives 2 channels; the bundled files give 1, so the loop proves
        // that the missing kill file and the same names in another namespace are not read from the
        // user's paths.
        assertEquals(2, library.getCompleteBuffer(death).join().format().getChannels());
        for (String id : new String[] {"playerdeathsound:sounds/custom_kill.ogg", "mod:sounds/custom_death.ogg", "mod:sounds/custom_kill.ogg"})
            assertEquals(1, library.getCompleteBuffer(ResourceLocation.parse(id)).join().format().getChannels());
    }

    @Test
    void deathScreenIsDrawnFromTheSettings() throws Throwable {
        // die's effect output is dropped so frame sees only drawing.
        die();
        String out = frame();
        // Defaults: the dimmed red fill, the buttons, the custom title at scale 2 centred at
        // 106,30 (427 / 2 = 213, halved again at scale 2 to 106), then the white death message and
        // its tooltip.
        assertTrue(out.startsWith("fill 0,0 to 427,240 color 60500000\nbutton") && out.endsWith(
            "'Impossible!' centred at 106,30 scale 2.0 color FF5454\ntext 'Steve fell' centred at 213,85 scale 1.0 color FFFFFF\ntooltip 'Fall' at 213,88\n"), out);
        PDSConfig.customTitle = "";
        PDSConfig.showDeathMessage = false;
        PDSConfig.showScore = true;
        PDSConfig.background = PDSConfig.DeathScreenBackground.NONE;
        PDSConfig.blurBackground = true;
        // An unreadable color must fall back to white, and the empty customTitle to the screen's
        // own 'You Died!'.
        PDSConfig.titleColor = "zz1";
        // A draft report adds its icon, here at 296,159.
        minecraft.getReportingContext().draftReport = true;
        out = frame();
        assertTrue(out.startsWith("blur\nbutton") && out.endsWith("'You Died!' centred at 106,30 scale 2.0 color FFFFFF\n"
            + "text 'Score: 0' centred at 213,100 scale 1.0 color FFFFFF\ngui_textured sprite minecraft:icon/draft_report at 296,159 size 15x15\n"), out);
        // DIMMED adds a lighter fill, 50000000, after the blur.
        PDSConfig.background = PDSConfig.DeathScreenBackground.DIMMED;
        assertTrue(frame().startsWith("blur\nfill 0,0 to 427,240 color 50000000\n"));
    }

    @Test
    void flashImageIsAPngFromTheFolderFadingEachFrame(@TempDir Path folder) throws Throwable {
        // Two PNGs, 2x2 and 3x3, plus a text file that must never be picked; the regex accepts
        // either size since the pick is random.
        for (int size = 2; size <= 3; size++) ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", folder.resolve(size + ".png").toFile());
        Files.writeString(folder.resolve("4.txt"), "text");
        PDSConfig.flashImageDirOrFilePath = folder.toString();
        die();
        // A folder alone shows no flash while flashRandomImageOnDeath is off.
        assertFalse(frame().contains("flash"));
        PDSConfig.flashRandomImageOnDeath = true;
        die();
        assertTrue(frame().matches("(?s).*\ngui_textured_overlay .*/custom_image_to_flash.png \\(NativeImage.width=(2, height=2|3, height=3).\\) at 0,0 size 427x240 color FEFFFFFF\n"));
        frame();
        frame();
        // The first frame drew the image full-screen at alpha FE; by the fourth frame it has
        // dropped to FD.
        assertTrue(frame().endsWith("color FDFFFFFF\n"));
    }

    @Test
    void screenShakeMovesTheCameraWithinTheMultiplier() throws Throwable {
        // Yaw 90 and pitch 10, the angles the shake is checked against.
        minecraft.player.absSnapTo(0, 0, 0, 90f, 10f);
        Camera camera = new Camera();
        // Screenshake keeps its strength in a static field; clearing it keeps shake left by an
        // earlier test out of this one.
        Screenshake.multiplier = 0f;
        PDSConfig.screenshakeMultiplier = 0.1f;
        // A setting of 0.1 must leave the yaw exactly 90, while 1.7 must move it yet keep both
        // angles within 1.7 of the entity's.
        die();
        camera.setup(minecraft.player);
        assertEquals(90f, camera.getYRot());
        PDSConfig.screenshakeMultiplier = 1.7f;
        die();
        camera.setup(minecraft.player);
        assertNotEquals(90f, camera.getYRot());
        assertEquals(90f, camera.getYRot(), 1.7f);
        assertEquals(10f, camera.getXRot(), 1.7f);
    }

    @Test
    void autoRespawnAboutTwoSecondsLaterWhileTheScreenIsOpen() throws Throwable {
        PDSConfig.autoRespawn = true;
        die();
        // Respawn is expected about two seconds after the screen opens: nothing by 1.9 s, a
        // respawn line by 2.5 s; once setScreen(null) closes the screen, nothing within 2.5 s.
        assertEquals("", printed(() -> Thread.sleep(1900)));
        assertTrue(printed(() -> Thread.sleep(600)).startsWith("respawn LocalPlayer"));
        die();
        minecraft.setScreen(null);
        assertEquals("", printed(() -> Thread.sleep(2500)));
    }
}
