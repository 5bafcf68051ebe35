/*
 * Runs the static music manager end to end against a temporary directory of audio files, using its
 * static calls, the player screen, chat messages and drawn HUD lines. The manager's state is
 * static and outlives each test, so setup rebuilds the library from three bundled .ogg files plus
 * one text file. It also turns shuffle and auto-next off and the mini HUD on, sets volume to 0.7,
 * stops playback and empties chat. Tests find songs by title, not by index, so they work whatever
 * order the scan produces.
 */
package com.example.examplemod.client;

import static com.example.examplemod.client.ClientScreensTest.drawn;
import static com.example.examplemod.client.music.MP4MusicManager.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.GameTest;
import com.example.examplemod.client.screen.MP4PlayerScreen;
import com.example.examplemod.item.ModItems;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MusicManagerTest extends GameTest {
    final Minecraft mc = Main.minecraft();
    /**
     * JUnit gives each test a fresh empty directory and deletes it afterwards, so the favorites
     * file starts out absent in every test.
     */
    @TempDir File dir;
    File music;

    @BeforeEach
    void songs() throws Exception {
        // This must be set before scanSongs, which finds music under dir/jeffmod/music. gameDir
        // puts "run" back after each test.
        mc.f_91069_ = dir;
        music = new File(dir, "jeffmod/music");
        music.mkdirs();
        // The upper-case .OGG extension still counts as a song and notes.txt below does not;
        // scanTitlesAndSearch expects exactly 3.
        for (String name : new String[] {"good_4_u.ogg", "Vampire.OGG", "my_tune.ogg"}) {
            Files.copy(getClass().getResourceAsStream("/music/" + name), new File(music, name).toPath());
        }
        Files.writeString(new File(music, "notes.txt").toPath(), "not a song");
        scanSongs();
        clearQueue();
        // The toggles only flip state, so each one is called only when the state left over from an
        // earlier test is wrong.
        if (isShuffle()) toggleShuffle();
        if (isAutoNext()) toggleAutoNext();
        if (!isMiniHudEnabled()) toggleMiniHud();
        setVolume(0.7F);
        stopSong();
        // Drains chat produced by setup, such as the volume message, so later calls to messages()
        // return only what the test itself caused.
        messages();
    }

    @AfterEach
    void gameDir() {
        mc.f_91069_ = new File("run");
    }

    /**
     * Finds a song's index by its displayed title. When no song has that title, an AssertionError
     * naming it fails the test.
     */
    static int song(String title) {
        for (int i = 0; i < getSongCount(); i++) {
            if (getSongTitle(i).equals(title)) return i;
        }
        throw new AssertionError(title);
    }

    /**
     * Returns the chat lines received since the last call, then empties the player's message list.
     * toList builds a separate list first, so the clear does not empty the result.
     */
    List<String> messages() {
        List<String> lines = mc.f_91074_.getReceivedMessages().stream().map(m -> m.text().getString()).toList();
        mc.f_91074_.getReceivedMessages().clear();
        return lines;
    }

    @Test
    void playerScreenPlaysAndPausesASong() {
        hold(new ItemStack(ModItems.MP4_PLAYER.get()));
        Main.tick(1);
        mc.useItem(InteractionHand.MAIN_HAND);
        assertInstanceOf(MP4PlayerScreen.class, mc.f_91080_);
        // The header counts right after setup: three songs (notes.txt excluded), no favorites and
        // an empty queue.
        assertTrue(drawn().contains("text:Songs: 3   Favorites: 0   Queue: 0"));
        assertTrue(mc.clickWidget("good 4 u"));
        assertTrue(isPlaying());
        // The panel shows the same artist and album that getSongArtist and getSongAlbum return for
        // good 4 u in scanTitlesAndSearch, along with the Playing state.
        assertTrue(drawn().containsAll(List.of("text:good 4 u", "text:Olivia Rodrigo", "text:SOUR", "text:Playing")));
        // One control is labelled Pause or Resume depending on the state, so each click looks for
        // the label the state should show.
        assertTrue(mc.clickWidget("Pause"));
        assertTrue(isPaused() && !isPlaying());
        assertTrue(drawn().contains("text:Paused"));
        assertTrue(mc.clickWidget("Resume"));
        assertTrue(isPlaying());
    }

    @Test
    void screenSearchFavoritesAndPlaylistFilterAndKeysWaitForTheSearchBox() {
        mc.m_91152_(new MP4PlayerScreen());
        mc.clickWidget("Search");
        mc.type("VAMPX");
        // An unmatched query shows the empty-list text, the query itself and a "_" cursor line.
        assertTrue(drawn().containsAll(List.of("text:No matches found", "text:VAMPX", "text:_")));
        mc.pressKey(259);
        // clickWidget returns false when no widget has that label, so each pair checks which rows
        // the search filter leaves.
        assertTrue(!mc.clickWidget("good 4 u") && mc.clickWidget("vampire"));
        // Focusing the search box again sends the next key to the box, so vampire, started by the
        // click above, keeps playing. Clicking at (1, 1) moves focus away, and the same key then
        // pauses it.
        mc.clickWidget("Search");
        mc.pressKey(32);
        assertTrue(isPlaying());
        mc.clickMouse(1, 1, 0);
        mc.pressKey(32);
        assertTrue(isPaused());
        mc.m_91152_(new MP4PlayerScreen());
        // The star clicked here favorites good 4 u: with the favorites filter on, the list shows
        // it but not vampire.
        mc.clickWidget("☆");
        mc.clickWidget("Favs: OFF");
        assertTrue(!mc.clickWidget("vampire") && mc.clickWidget("good 4 u"));
        mc.clickWidget("Favs: ON");
        // Favs is switched back off. Two playlist clicks move past SOUR, after which vampire is
        // listed and good 4 u is not.
        mc.clickWidget("Playlist: All");
        mc.clickWidget("Playlist: SOUR");
        assertTrue(!mc.clickWidget("good 4 u") && mc.clickWidget("vampire"));
    }

    @Test
    void scanTitlesAndSearch() {
        assertEquals(3, getSongCount());
        int good = song("good 4 u"), vampire = song("vampire"), tune = song("my_tune");
        assertEquals(List.of("Olivia Rodrigo", "SOUR", "GUTS"), List.of(getSongArtist(good), getSongAlbum(good), getSongAlbum(vampire)));
        // Songs with no tags get the Unknown placeholders. Search ignores case and also matches
        // the artist, and a query of one space still matches my_tune.
        assertEquals(List.of("Unknown Artist", "Unknown Album"), List.of(getSongArtist(tune), getSongAlbum(tune)));
        assertTrue(matchesSearch(good, "Good 4 U") && matchesSearch(vampire, "olivia") && matchesSearch(tune, " "));
        assertFalse(matchesSearch(tune, "olivia") || matchesSearch(good, "guts"));
    }

    @Test
    void nextPreviousWrapAndQueueGoesFirst() {
        // Worked trace with 3 songs (last = 2). From stopped, next plays 0; previous from 0 wraps
        // to 2; next wraps back to 0. Queued 2 and then 1 play first, in that order. The following
        // next continues from 1 to 2, so the three nexts end on 2.
        int last = getSongCount() - 1;
        playNextSong();
        assertEquals(0, getCurrentSongIndex());
        playPreviousSong();
        assertEquals(last, getCurrentSongIndex());
        playNextSong();
        assertEquals(0, getCurrentSongIndex());
        addToQueue(last);
        addToQueue(1);
        assertEquals(List.of(last, 1), getQueueIndices());
        playNextSong();
        assertEquals(last, getCurrentSongIndex());
        playNextSong();
        playNextSong();
        assertEquals(last, getCurrentSongIndex());
        stopSong();
        assertEquals("Nothing Playing", getCurrentSongName());
        // With shuffle on, each of 20 nexts must land on an index different from the one reported
        // just before it.
        toggleShuffle();
        for (int i = 0; i < 20; i++) {
            int before = getCurrentSongIndex();
            playNextSong();
            assertNotEquals(before, getCurrentSongIndex());
        }
    }

    @Test
    void favoritesPersistAcrossScans() throws Exception {
        int good = song("good 4 u");
        // Toggling writes the favorites file at once, one file name per line. A rescan reads it
        // back, so the favorite survives.
        toggleFavorite(good);
        File file = new File(dir, "jeffmod/mp4_favorites.txt");
        assertEquals(List.of("good_4_u.ogg"), Files.readAllLines(file.toPath()));
        scanSongs();
        assertTrue(isFavorite(song("good 4 u")));
        assertEquals(1, getFavoriteCount());
        toggleFavorite(song("good 4 u"));
        // Both toggles announce themselves in chat using the song title, not the file name.
        assertEquals(List.of("Favorited: good 4 u", "Removed favorite: good 4 u"), messages());
        assertEquals(0, getFavoriteCount());
    }

    @Test
    void volumeAndSeekClamp() {
        // Seeking with nothing playing adds no chat line, since the expected list starts with the
        // volume messages. Volume clamps, so 1.3 gives 100% and -2 gives 0%. Seeking to 9 in the
        // 2-second vampire clamps to 0:02.
        seekToSeconds(1);
        setVolume(1.3F);
        setVolume(-2);
        playSong(song("vampire"));
        seekToSeconds(9);
        assertEquals(List.of("Volume: 100%", "Volume: 0%", "♪ Now Playing: vampire", "Seek: 0:02 / 0:02"), messages());
        assertEquals(2.0F, getSongLengthSeconds(), 0.01F);
        seekToSeconds(1.5F);
        assertEquals(1.5F, getProgressSeconds(), 0.2F);
    }

    @Test
    void loopMovesOnOnlyWhenTheSongEnds() throws Exception {
        int tune = song("my_tune");
        playSong(tune);
        // Polls every 50 ms for at most 100 rounds, about 5 seconds, until my_tune finishes on its
        // own.
        for (int i = 0; i < 100 && isPlaying(); i++) Thread.sleep(50);
        Main.tick(1);
        // With auto-next off, the song's end leaves the index on that song and stops playback.
        // Once auto-next is on, the next tick moves to the following index, wrapping mod 3, and
        // plays it.
        assertEquals(tune, getCurrentSongIndex());
        assertFalse(isPlaying());
        toggleAutoNext();
        Main.tick(1);
        assertEquals((tune + 1) % 3, getCurrentSongIndex());
        assertTrue(isPlaying());
    }

    @Test
    void miniHudShowsSongStateUnlessTheScreenIsOpen() throws Exception {
        // A copy of my_tune with a 30-character file name gives a title long enough to be cut
        // short.
        Files.copy(new File(music, "my_tune.ogg").toPath(), new File(music, "abcdefghijklmnopqrstuvwxyz0123.ogg").toPath());
        scanSongs();
        playSong(song("good 4 u"));
        List<String> hud = drawn();
        // Once a frame, though the overlay event is posted after each HUD overlay.
        assertEquals(1, Collections.frequency(hud, "text:♪ good 4 u"));
        assertTrue(hud.contains("text:Playing  0:00 / 0:01"));
        pauseSong();
        assertTrue(drawn().contains("text:Paused  0:00 / 0:01"));
        mc.m_91152_(new MP4PlayerScreen());
        assertFalse(drawn().contains("text:♪ good 4 u"));
        mc.m_91152_(null);
        playSong(song("abcdefghijklmnopqrstuvwxyz0123"));
        // The 30-character title is cut to its first 23 characters, a through w, followed by
        // "...".
        assertTrue(drawn().contains("text:♪ abcdefghijklmnopqrstuvw..."));
        toggleMiniHud();
        // After toggleMiniHud turns the HUD off, no drawn text starts with the note symbol.
        assertTrue(drawn().stream().noneMatch(line -> line.startsWith("text:♪")));
    }
}
