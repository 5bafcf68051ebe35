/*
 * Keeps one static music player that finds Ogg Vorbis files in a folder under the game directory.
 * It decodes a chosen file fully into memory with STBVorbis and plays it through one OpenAL source
 * and buffer at a time. SONGS holds the scanned files, and currentSongIndex, QUEUE entries and
 * most lookups are positions in it, so scanSongs must run before playback or metadata calls return
 * anything useful, and a rescan can change what a stored index points at. playSong, the
 * next/previous helpers and a regularly called tick drive playback, while titles, artist and album
 * come from fixed tables keyed by a normalized file name.
 */
package com.example.examplemod.client.music;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;
import org.lwjgl.openal.AL11;
import org.lwjgl.stb.STBVorbis;
import org.lwjgl.system.libc.LibCStdlib;

public class MP4MusicManager {

    /**
     * Order is whatever listFiles returned during the last scan; every int index taken by the
     * public methods is a position in this list.
     */
    private static final List<File> SONGS = new ArrayList<>();
    /**
     * Holds SONGS indexes, consumed front first by playNextSong; duplicates are allowed, and
     * entries past the end of SONGS after a rescan are dropped by cleanQueue.
     */
    private static final List<Integer> QUEUE = new ArrayList<>();
    /**
     * Stores full file names with extension, not indexes, so favorites survive a rescan that
     * reorders or shrinks SONGS.
     */
    private static final Set<String> FAVORITES = new HashSet<>();

    /**
     * OpenAL object names, where 0 means none exists; every method that touches OpenAL checks for
     * 0 first.
     */
    private static int currentSource = 0;
    private static int currentBuffer = 0;
    /**
     * -1 means nothing selected; stopSong resets it, but stopSongSilent keeps it so next and
     * previous can continue from the last song.
     */
    private static int currentSongIndex = -1;

    private static boolean miniHudEnabled = true;
    private static boolean shuffle = false;
    /**
     * Announced to the player as "Loop"; when set, tick starts the next song once the current
     * source stops on its own.
     */
    private static boolean autoNext = false;
    private static boolean paused = false;

    /**
     * Kept in 0..1 by setVolume and applied as AL_GAIN to every new source.
     */
    private static float volume = 0.7f;
    /**
     * Derived from the decoded sample count and reset to 0 on stop; seekToSeconds refuses to seek
     * while it is 0.
     */
    private static float currentSongLengthSeconds = 0.0f;

    private static final Random RANDOM = new Random();

    public static void scanSongs() {
        // The list is rebuilt from scratch, and favorites are reread from disk on every scan.
        SONGS.clear();

        File gameDir = Minecraft.m_91087_().f_91069_;
        File musicDir = new File(gameDir, "jeffmod/music");

        // The folder is created so a fresh install has somewhere to put files; an empty folder
        // just yields no songs.
        if (!musicDir.exists()) {
            musicDir.mkdirs();
        }

        loadFavorites();

        // The suffix check is case-insensitive, so "Song.OGG" is included; listFiles returns null
        // if the folder cannot be read, which the check below handles.
        File[] files = musicDir.listFiles((dir, name) -> name.toLowerCase().endsWith(".ogg"));

        if (files != null) {
            for (File file : files) {
                SONGS.add(file);
            }
        }

        // Only out-of-range entries are removed; an entry still in range keeps its number even if
        // a rescan now puts a different file there.
        cleanQueue();
    }

    public static boolean isMiniHudEnabled() {
        return miniHudEnabled;
    }

    public static void toggleMiniHud() {
        miniHudEnabled = !miniHudEnabled;
    }

    public static List<File> getSongs() {
        // Returns the live list itself, so changes made by a caller alter the player's state.
        return SONGS;
    }

    public static int getSongCount() {
        return SONGS.size();
    }

    public static void playSong(int index) {
        // An out-of-range index is ignored and leaves the current song playing.
        if (index < 0 || index >= SONGS.size()) {
            return;
        }

        // The previous source and buffer are released first, so at most one of each exists at any
        // time.
        stopSongSilent();

        File file = SONGS.get(index);
        // Set before decoding, so after a failed load the index points at the failed file while
        // nothing plays, and playNextSong moves on from there.
        currentSongIndex = index;

        IntBuffer channels = BufferUtils.createIntBuffer(1);
        IntBuffer sampleRate = BufferUtils.createIntBuffer(1);

        // Decodes the whole file into interleaved 16-bit samples; null means the file could not be
        // opened or decoded.
        ShortBuffer rawAudio = STBVorbis.stb_vorbis_decode_filename(
                file.getAbsolutePath(),
                channels,
                sampleRate
        );

        if (rawAudio == null) {
            System.out.println("Failed to load MP4 song: " + file.getName());
            notifyPlayer("Failed to load: " + cleanSongName(file));
            return;
        }

        // limit() counts samples across all channels, so dividing by channels gives frames; 10 s
        // of 44100 Hz stereo has a limit of 882000, giving 441000 frames and a length of 441000 /
        // 44100 = 10.0 s.
        int totalSamples = rawAudio.limit() / channels.get(0);
        currentSongLengthSeconds = totalSamples / (float) sampleRate.get(0);

        // Any channel count other than 1 is sent as stereo.
        int format = channels.get(0) == 1 ? AL10.AL_FORMAT_MONO16 : AL10.AL_FORMAT_STEREO16;

        currentBuffer = AL10.alGenBuffers();
        AL10.alBufferData(currentBuffer, format, rawAudio, sampleRate.get(0));
        // OpenAL keeps its own copy, so the samples that stb_vorbis allocated with malloc are freed.
        LibCStdlib.free(rawAudio);

        currentSource = AL10.alGenSources();
        AL10.alSourcei(currentSource, AL10.AL_BUFFER, currentBuffer);
        AL10.alSourcef(currentSource, AL10.AL_GAIN, volume);

        // Cleared so tick, which skips paused songs, watches the new source for its end.
        paused = false;

        AL10.alSourcePlay(currentSource);

        notifyPlayer("♪ Now Playing: " + getSongTitle(index));
    }

    public static void pauseSong() {
        // With no source this does nothing and sends no message.
        if (currentSource != 0) {
            AL10.alSourcePause(currentSource);
            paused = true;
            notifyPlayer("⏸ Paused: " + getCurrentSongName());
        }
    }

    public static void resumeSong() {
        if (currentSource != 0) {
            // alSourcePlay resumes a paused source from where it stopped; on a source that has
            // already stopped it starts again from the beginning.
            AL10.alSourcePlay(currentSource);
            paused = false;
            notifyPlayer("▶ Resumed: " + getCurrentSongName());
        }
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setVolume(float value) {
        // Clamped into 0..1, so 1.4 becomes 1.0 and -0.2 becomes 0.0; 0.5 is announced as "Volume:
        // 50%".
        volume = Math.max(0.0f, Math.min(1.0f, value));

        if (currentSource != 0) {
            AL10.alSourcef(currentSource, AL10.AL_GAIN, volume);
        }

        notifyPlayer("Volume: " + (int) (volume * 100) + "%");
    }

    public static float getVolume() {
        return volume;
    }

    public static void stopSong() {
        stopSongSilent();
        // Unlike the silent stop, this clears the selection, so a following playNextSong starts at
        // index 0.
        currentSongIndex = -1;
        notifyPlayer("⏹ Stopped");
    }

    /**
     * The source is deleted before its buffer because OpenAL will not delete a buffer still
     * attached to a source.
     */
    private static void stopSongSilent() {
        currentSongLengthSeconds = 0.0f;
        paused = false;

        if (currentSource != 0) {
            AL10.alSourceStop(currentSource);
            AL10.alDeleteSources(currentSource);
            currentSource = 0;
        }

        if (currentBuffer != 0) {
            AL10.alDeleteBuffers(currentBuffer);
            currentBuffer = 0;
        }
    }

    public static void playNextSong() {
        if (SONGS.isEmpty()) {
            return;
        }

        // Queued songs take priority over both shuffle and sequential order.
        cleanQueue();

        if (!QUEUE.isEmpty()) {
            // remove(0) on a List<Integer> removes by position, because the argument is an int,
            // and returns the stored index.
            int queuedIndex = QUEUE.remove(0);
            playSong(queuedIndex);
            return;
        }

        int nextIndex;

        // Redraws until the pick differs from the current song; with a single song, shuffle is
        // skipped and the sequential branch wraps to 0, replaying it.
        if (shuffle && SONGS.size() > 1) {
            do {
                nextIndex = RANDOM.nextInt(SONGS.size());
            } while (nextIndex == currentSongIndex);
        } else {
            // From -1, when nothing is selected, this starts at index 0; from the last index it
            // wraps back to 0.
            nextIndex = currentSongIndex + 1;

            if (nextIndex >= SONGS.size()) {
                nextIndex = 0;
            }
        }

        playSong(nextIndex);
    }

    public static void playPreviousSong() {
        if (SONGS.isEmpty()) {
            return;
        }

        // Ignores the queue and shuffle; index 0 and the unselected value -1 both wrap to the last
        // song.
        int previousIndex = currentSongIndex - 1;

        if (previousIndex < 0) {
            previousIndex = SONGS.size() - 1;
        }

        playSong(previousIndex);
    }

    public static void toggleAutoNext() {
        autoNext = !autoNext;
        notifyPlayer("Loop: " + (autoNext ? "ON" : "OFF"));
    }

    public static boolean isAutoNext() {
        return autoNext;
    }

    /**
     * Must be called repeatedly, for example once per client tick; it is the only path that
     * notices a song ending on its own.
     */
    public static void tick() {
        if (!autoNext) {
            return;
        }

        if (currentSource == 0) {
            return;
        }

        if (paused) {
            return;
        }

        int state = AL10.alGetSourcei(currentSource, AL10.AL_SOURCE_STATE);

        // A finished source stays allocated until playNextSong replaces it, so isPlaying reports
        // false meanwhile.
        if (state == AL10.AL_STOPPED) {
            playNextSong();
        }
    }

    public static void toggleShuffle() {
        shuffle = !shuffle;
        notifyPlayer("Shuffle: " + (shuffle ? "ON" : "OFF"));
    }

    public static boolean isShuffle() {
        return shuffle;
    }

    /**
     * The getCurrent* methods return fixed fallback text or "" when no valid song is selected.
     */
    public static String getCurrentSongName() {
        if (currentSongIndex >= 0 && currentSongIndex < SONGS.size()) {
            return getSongTitle(currentSongIndex);
        }

        return "Nothing Playing";
    }

    public static int getCurrentSongIndex() {
        return currentSongIndex;
    }

    public static String getCurrentSongKey() {
        if (currentSongIndex >= 0 && currentSongIndex < SONGS.size()) {
            return getSongKey(currentSongIndex);
        }

        return "";
    }

    public static String getCurrentArtist() {
        if (currentSongIndex >= 0 && currentSongIndex < SONGS.size()) {
            return getSongArtist(currentSongIndex);
        }

        return "Unknown Artist";
    }

    public static String getCurrentAlbum() {
        if (currentSongIndex >= 0 && currentSongIndex < SONGS.size()) {
            return getSongAlbum(currentSongIndex);
        }

        return "Unknown Album";
    }

    /**
     * Known keys map to display titles with spacing and punctuation restored; any other key falls
     * back to the file name without its extension.
     */
    public static String getSongTitle(int index) {
        if (index < 0 || index >= SONGS.size()) {
            return "Unknown Song";
        }

        String key = getSongKey(index);

        return switch (key) {
            case "brutal" -> "brutal";
            case "traitor" -> "traitor";
            case "driverslicense" -> "drivers license";
            case "1stepforward3stepsback" -> "1 step forward, 3 steps back";
            case "dejavu" -> "deja vu";
            case "good4u" -> "good 4 u";
            case "enoughforyou" -> "enough for you";
            case "happier" -> "happier";
            case "jealousyjealousy" -> "jealousy, jealousy";
            case "favoritecrime" -> "favorite crime";
            case "hopeurok" -> "hope ur ok";
            case "allamericanbitch" -> "all-american bitch";
            case "badidearight" -> "bad idea right?";
            case "vampire" -> "vampire";
            case "lacy" -> "lacy";
            case "balladofahomeschooledgirl" -> "ballad of a homeschooled girl";
            case "makingthebed" -> "making the bed";
            case "logical" -> "logical";
            case "gethimback" -> "get him back!";
            case "loveisembarrassing" -> "love is embarrassing";
            case "thegrudge" -> "the grudge";
            case "prettyisntpretty" -> "pretty isn't pretty";
            case "teenagedream" -> "teenage dream";
            case "obsessed" -> "obsessed";
            case "girlivealwaysbeen" -> "girl i've always been";
            case "scaredofmyguitar" -> "scared of my guitar";
            case "stranger" -> "stranger";
            case "soamerican" -> "so american";
            case "thecure" -> "The Cure";
            case "dropdead" -> "Drop Dead";
            default -> cleanSongName(SONGS.get(index));
        };
    }

    public static String getSongArtist(int index) {
        if (index < 0 || index >= SONGS.size()) {
            return "Unknown Artist";
        }

        String key = getSongKey(index);

        // Only keys listed in the helper below get a named artist; every other song reports
        // "Unknown Artist".
        if (isOliviaRodrigoSong(key)) {
            return "Olivia Rodrigo";
        }

        return "Unknown Artist";
    }

    public static String getSongAlbum(int index) {
        if (index < 0 || index >= SONGS.size()) {
            return "Unknown Album";
        }

        String key = getSongKey(index);

        // Keys not in any group fall through to "Unknown Album"; a new track needs matching
        // entries here, in the title table and in the artist set.
        return switch (key) {
            case "brutal",
                 "traitor",
                 "driverslicense",
                 "1stepforward3stepsback",
                 "dejavu",
                 "good4u",
                 "enoughforyou",
                 "happier",
                 "jealousyjealousy",
                 "favoritecrime",
                 "hopeurok" -> "SOUR";

            case "allamericanbitch",
                 "badidearight",
                 "vampire",
                 "lacy",
                 "balladofahomeschooledgirl",
                 "makingthebed",
                 "logical",
                 "gethimback",
                 "loveisembarrassing",
                 "thegrudge",
                 "prettyisntpretty",
                 "teenagedream" -> "GUTS";

            case "obsessed",
                 "girlivealwaysbeen",
                 "scaredofmyguitar",
                 "stranger",
                 "soamerican" -> "GUTS (Spilled)";

            case "thecure",
                 "dropdead" -> "You Seem Pretty Sad for a Girl So in Love";

            default -> "Unknown Album";
        };
    }

    private static boolean isOliviaRodrigoSong(String key) {
        return switch (key) {
            case "brutal",
                 "traitor",
                 "driverslicense",
                 "1stepforward3stepsback",
                 "dejavu",
                 "good4u",
                 "enoughforyou",
                 "happier",
                 "jealousyjealousy",
                 "favoritecrime",
                 "hopeurok",
                 "allamericanbitch",
                 "badidearight",
                 "vampire",
                 "lacy",
                 "balladofahomeschooledgirl",
                 "makingthebed",
                 "logical",
                 "gethimback",
                 "loveisembarrassing",
                 "thegrudge",
                 "prettyisntpretty",
                 "teenagedream",
                 "obsessed",
                 "girlivealwaysbeen",
                 "scaredofmyguitar",
                 "stranger",
                 "soamerican",
                 "thecure",
                 "dropdead" -> true;

            default -> false;
        };
    }

    /**
     * A null or blank query matches every song. The key is compared with the normalized query, so
     * "Good 4 U" matches the key "good4u"; a query with no letter or digit is not compared with it.
     */
    public static boolean matchesSearch(int index, String searchText) {
        if (index < 0 || index >= SONGS.size()) {
            return false;
        }

        if (searchText == null || searchText.trim().isEmpty()) {
            return true;
        }

        // Each field is lowercased and matched as a substring, so the query "ab" matches a file
        // named "Cab.ogg".
        String query = searchText.toLowerCase().trim();

        String file = cleanSongName(SONGS.get(index)).toLowerCase();
        String title = getSongTitle(index).toLowerCase();
        String artist = getSongArtist(index).toLowerCase();
        String album = getSongAlbum(index).toLowerCase();
        String key = getSongKey(index);
        // Normalizing strips spaces and punctuation from the query, so it can be compared with the
        // key, which has none.
        String keyQuery = normalizeCoverName(query);

        return file.contains(query)
                || title.contains(query)
                || artist.contains(query)
                || album.contains(query)
                || (!keyQuery.isEmpty() && key.contains(keyQuery));
    }

    /**
     * Strips ".ogg", lowercases, then drops every character outside a-z and 0-9, so "Good 4 U.ogg"
     * gives "good4u"; files such as "A-B.ogg" and "ab.ogg" share the key "ab", and therefore share
     * a title, album and cover.
     */
    public static String getSongKey(int index) {
        if (index < 0 || index >= SONGS.size()) {
            return "";
        }

        return normalizeCoverName(cleanSongName(SONGS.get(index)));
    }

    public static ResourceLocation getCurrentCoverTexture() {
        if (currentSongIndex < 0 || currentSongIndex >= SONGS.size()) {
            return getDefaultCoverTexture();
        }

        String coverName = getSongKey(currentSongIndex);
        // The normalized key contains only lowercase letters and digits, which keeps this texture
        // path within what ResourceLocation accepts.
        ResourceLocation cover = new ResourceLocation("jeffmod", "textures/gui/mp4_covers/" + coverName + ".png");

        // Falls back to the default image when no PNG named after the key is found by this lookup.
        if (Minecraft.m_91087_().m_91098_().m_213713_(cover).isPresent()) {
            return cover;
        }

        return getDefaultCoverTexture();
    }

    public static ResourceLocation getDefaultCoverTexture() {
        return new ResourceLocation("jeffmod", "textures/gui/mp4_covers/default.png");
    }

    private static String normalizeCoverName(String name) {
        // ".ogg" is removed wherever it occurs; by the time names come from cleanSongName, a
        // trailing ".ogg" is already gone.
        return name.toLowerCase()
                .replace(".ogg", "")
                .replaceAll("[^a-z0-9]", "");
    }

    public static float getProgressSeconds() {
        if (currentSource == 0) {
            return 0.0f;
        }

        // Reports the playback position in seconds, which stays at its final value once the source
        // has stopped.
        return AL10.alGetSourcef(currentSource, AL11.AL_SEC_OFFSET);
    }

    public static void seekToSeconds(float seconds) {
        if (currentSource == 0) {
            return;
        }

        if (currentSongLengthSeconds <= 0.0f) {
            return;
        }

        // For a 200 s song, a request for 250 plays from 200 and -5 plays from 0, and the message
        // reads "Seek: 3:20 / 3:20" in the first case.
        float clamped = Math.max(0.0f, Math.min(currentSongLengthSeconds, seconds));
        AL10.alSourcef(currentSource, AL11.AL_SEC_OFFSET, clamped);

        notifyPlayer("Seek: " + formatTime(clamped) + " / " + formatTime(currentSongLengthSeconds));
    }

    public static float getSongLengthSeconds() {
        return currentSongLengthSeconds;
    }

    public static boolean isPlaying() {
        if (currentSource == 0) {
            return false;
        }

        int state = AL10.alGetSourcei(currentSource, AL10.AL_SOURCE_STATE);
        // Paused and stopped sources both report false here.
        return state == AL10.AL_PLAYING;
    }

    public static void addToQueue(int index) {
        // Only the current size is checked; the same song may be queued any number of times.
        if (index < 0 || index >= SONGS.size()) {
            return;
        }

        QUEUE.add(index);
        notifyPlayer("Queued: " + getSongTitle(index));
    }

    public static void removeFromQueue(int queueSlot) {
        // queueSlot is a position in QUEUE, not a SONGS index; cleaning first makes slot numbers
        // match those returned by getQueueIndices and getQueueSongNames.
        cleanQueue();

        if (queueSlot < 0 || queueSlot >= QUEUE.size()) {
            return;
        }

        int songIndex = QUEUE.remove(queueSlot);

        if (songIndex >= 0 && songIndex < SONGS.size()) {
            notifyPlayer("Removed from queue: " + getSongTitle(songIndex));
        } else {
            notifyPlayer("Removed from queue");
        }
    }

    public static void clearQueue() {
        QUEUE.clear();
        notifyPlayer("Queue cleared");
    }

    public static int getQueueSize() {
        cleanQueue();
        return QUEUE.size();
    }

    public static List<Integer> getQueueIndices() {
        cleanQueue();
        // Returns a copy, so callers cannot change the queue through it.
        return new ArrayList<>(QUEUE);
    }

    public static List<String> getQueueSongNames() {
        cleanQueue();

        List<String> names = new ArrayList<>();

        for (int index : QUEUE) {
            if (index >= 0 && index < SONGS.size()) {
                names.add(getSongTitle(index));
            }
        }

        return names;
    }

    private static void cleanQueue() {
        QUEUE.removeIf(index -> index < 0 || index >= SONGS.size());
    }

    public static void toggleFavorite(int index) {
        if (index < 0 || index >= SONGS.size()) {
            return;
        }

        // Favorites are keyed by the full file name, so renaming a file loses its favorite status.
        String name = SONGS.get(index).getName();

        if (FAVORITES.contains(name)) {
            FAVORITES.remove(name);
            notifyPlayer("Removed favorite: " + getSongTitle(index));
        } else {
            FAVORITES.add(name);
            notifyPlayer("Favorited: " + getSongTitle(index));
        }

        // The whole favorites file is rewritten after every toggle.
        saveFavorites();
    }

    public static boolean isFavorite(int index) {
        if (index < 0 || index >= SONGS.size()) {
            return false;
        }

        return FAVORITES.contains(SONGS.get(index).getName());
    }

    /**
     * Counts only favorites that match a currently scanned file; names stored for missing files
     * stay in the set and in the file but are not counted.
     */
    public static int getFavoriteCount() {
        int count = 0;

        for (int i = 0; i < SONGS.size(); i++) {
            if (isFavorite(i)) {
                count++;
            }
        }

        return count;
    }

    private static File getFavoritesFile() {
        File gameDir = Minecraft.m_91087_().f_91069_;
        File folder = new File(gameDir, "jeffmod");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        return new File(folder, "mp4_favorites.txt");
    }

    /**
     * Expects one file name per line; readAllLines either returns every line or throws, so a read
     * error leaves the set empty.
     */
    private static void loadFavorites() {
        FAVORITES.clear();

        File file = getFavoritesFile();

        if (!file.exists()) {
            return;
        }

        try {
            FAVORITES.addAll(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("Failed to load MP4 favorites");
            e.printStackTrace();
        }
    }

    private static void saveFavorites() {
        File file = getFavoritesFile();

        try {
            // Overwrites the file with one name per line, in HashSet iteration order.
            Files.write(file.toPath(), FAVORITES, StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.out.println("Failed to save MP4 favorites");
            e.printStackTrace();
        }
    }

    private static String cleanSongName(File file) {
        String name = file.getName();

        // The case-insensitive check lets "x.OGG" become "x"; other names are returned unchanged.
        if (name.toLowerCase().endsWith(".ogg")) {
            return name.substring(0, name.length() - 4);
        }

        return name;
    }

    private static String formatTime(float seconds) {
        if (seconds <= 0.0f) {
            return "0:00";
        }

        // Fractions are truncated, so 125.7 gives 125 s, that is 2 minutes and 5 seconds, shown as
        // "2:05"; zero or negative input shows "0:00".
        int total = (int) seconds;
        int mins = total / 60;
        int secs = total % 60;

        return mins + ":" + (secs < 10 ? "0" + secs : secs);
    }

    private static void notifyPlayer(String message) {
        Minecraft minecraft = Minecraft.m_91087_();

        // When f_91074_ is null, the message is dropped without any error.
        if (minecraft.f_91074_ != null) {
            minecraft.f_91074_.m_5661_(Component.m_237113_(message), true);
        }
    }
}
