/*
 * Builds a music player screen on top of the static MP4MusicManager: a filtered, sorted and paged
 * song list on the left, and now-playing, controls and volume panels on the right. The
 * widget-building method lays out every button from the screen's own view fields (page, favorites
 * flag, sort mode, playlist mode and search text). Handlers that change player or view state call
 * that method again, so the new buttons carry fresh labels. The render method recomputes the same
 * layout numbers to draw the panels, text and bars, and the mouse handler recomputes them again so
 * clicks on the progress and volume bars land where those bars are drawn. Apart from the manager's
 * state, the screen keeps only view state.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.client.music.MP4MusicManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class MP4PlayerScreen extends Screen {

    /**
     * ARGB colours: the top byte is alpha, so the FF colours are opaque.
     */
    private static final int CYAN = 0xFF55FFFF;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int GREEN = 0xFF44FF66;
    private static final int PINK = 0xFFFF55DD;

    /**
     * Translucent panel fills; drawPanel draws PANEL_DARK, which has more alpha, inset over PANEL.
     */
    private static final int PANEL = 0xAA050505;
    private static final int PANEL_DARK = 0xCC101010;

    /**
     * Zero-based page of the visible list. Filter changes reset it to 0, and the builder clamps it
     * when the list shrinks.
     */
    private int songPage = 0;
    private boolean favoritesOnly = false;
    /**
     * 0 sorts by title, 1 by artist, 2 by album and 3 puts favorites first. The Sort button cycles
     * it through 0..3.
     */
    private int sortMode = 0;
    /**
     * 0 shows every song and 1 to 4 each pick one album, matched in matchesPlaylist. The Playlist
     * button cycles it through 0..4.
     */
    private int playlistMode = 0;

    /**
     * The box is recreated on every rebuild, while searchText keeps the typed filter between
     * rebuilds.
     */
    private EditBox searchBox;
    private String searchText = "";

    public MP4PlayerScreen() {
        super(Component.m_237113_("MP4 Player"));
    }

    // Shrinks the layout on windows smaller than 720x430, never enlarges it
    private float uiScale() {
        return Math.min(1.0F, Math.min(this.f_96543_ / 720.0F, this.f_96544_ / 430.0F));
    }

    /**
     * Scales a design-size value by uiScale, truncates it and never returns less than 1. For
     * example, a 540x430 window gives a scale of min(0.75, 1.0) = 0.75, so s(20) is 15.
     */
    private int s(float value) {
        return Math.max(1, (int) (value * uiScale()));
    }

    /**
     * Keeps buttons at least 14 high, because s(20) drops to 13 or less once the scale falls below
     * 0.7.
     */
    private int buttonH() {
        return Math.max(14, s(20));
    }

    /**
     * Any sortMode outside 1..3 reads as Name, which matches the title sort used as the default
     * branch.
     */
    private String sortName() {
        return switch (sortMode) {
            case 1 -> "Artist";
            case 2 -> "Album";
            case 3 -> "Favs";
            default -> "Name";
        };
    }

    private String playlistName() {
        return switch (playlistMode) {
            case 1 -> "SOUR";
            case 2 -> "GUTS";
            case 3 -> "Spilled";
            case 4 -> "YSPSFAGSIL";
            default -> "All";
        };
    }

    /**
     * Compares the song's album against fixed strings with exact, case-sensitive equality. Mode 0,
     * and any value outside 1..4, accepts every song.
     */
    private boolean matchesPlaylist(int songIndex) {
        String album = MP4MusicManager.getSongAlbum(songIndex);

        return switch (playlistMode) {
            case 1 -> album.equals("SOUR");
            case 2 -> album.equals("GUTS");
            case 3 -> album.equals("GUTS (Spilled)");
            case 4 -> album.equals("You Seem Pretty Sad for a Girl So in Love");
            default -> true;
        };
    }

    /**
     * Collects indices into the manager's song list that pass the favorites, playlist and search
     * filters in that order, then sorts them by sortMode. List.sort is stable, so songs with equal
     * keys keep ascending index order.
     */
    private List<Integer> getVisibleSongIndices() {
        List<Integer> visible = new ArrayList<>();
        List<File> songs = MP4MusicManager.getSongs();

        for (int i = 0; i < songs.size(); i++) {
            if (favoritesOnly && !MP4MusicManager.isFavorite(i)) {
                continue;
            }

            if (!matchesPlaylist(i)) {
                continue;
            }

            if (!MP4MusicManager.matchesSearch(i, searchText)) {
                continue;
            }

            visible.add(i);
        }

        if (sortMode == 1) {
            visible.sort(Comparator.comparing(
                    MP4MusicManager::getSongArtist,
                    String.CASE_INSENSITIVE_ORDER
            ));
        } else if (sortMode == 2) {
            visible.sort(Comparator.comparing(
                    MP4MusicManager::getSongAlbum,
                    String.CASE_INSENSITIVE_ORDER
            ));
        } else if (sortMode == 3) {
            // Comparing b before a puts true first, so favorites move ahead while each group keeps
            // its index order.
            visible.sort((a, b) -> Boolean.compare(
                    MP4MusicManager.isFavorite(b),
                    MP4MusicManager.isFavorite(a)
            ));
        } else {
            visible.sort(Comparator.comparing(
                    MP4MusicManager::getSongTitle,
                    String.CASE_INSENSITIVE_ORDER
            ));
        }

        return visible;
    }

    /**
     * Rebuilds every widget from the view fields and the manager's current state, and it rescans
     * the songs on each call. Handlers call it again after a change, so labels such as Sort, Favs
     * or Pause/Resume follow the new state.
     */
    @Override
    protected void m_232761_() {
        this.m_169413_();
        MP4MusicManager.scanSongs();

        float scale = uiScale();

        // Sizes are given for a 720x430 design and scaled down. At scale 1 the 620-wide panel is
        // centred, the list starts at left+12, the right column starts at left+317 and is
        // 620-24-285-20 = 291 wide.
        int panelW = s(620);
        int panelH = s(355);

        int left = (this.f_96543_ - panelW) / 2;
        int top = s(45);

        int gap = s(20);

        int listX = left + s(12);
        int listW = s(285);

        int rightX = listX + listW + gap;
        int rightW = panelW - s(24) - listW - gap;

        searchBox = new EditBox(
                this.f_96547_,
                listX + s(8),
                top + s(55),
                listW - s(16),
                buttonH(),
                Component.m_237113_("Search")
        );

        // The kept text is restored before the responder below is attached.
        searchBox.m_94144_(searchText);
        // Typing changes the filter, so the list goes back to the first page and is rebuilt; the new
        // search box takes the focus, so typing goes on in it.
        searchBox.m_94151_(text -> {
            searchText = text;
            songPage = 0;
            this.m_232761_();
            this.m_7522_(searchBox);
        });

        searchBox.m_257771_(Component.m_237113_("Search song / artist / album"));
        m_142416_(searchBox);

        m_142416_(Button.m_253074_(
                Component.m_237113_("Sort: " + sortName()),
                b -> {
                    // Cycles through 0, 1, 2, 3 and back to 0. The page resets because the order
                    // of the list changes.
                    sortMode++;
                    if (sortMode > 3) {
                        sortMode = 0;
                    }

                    songPage = 0;
                    this.m_232761_();
                }
        ).m_252987_(listX + s(8), top + s(78), listW - s(16), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Playlist: " + playlistName()),
                b -> {
                    playlistMode++;
                    if (playlistMode > 4) {
                        playlistMode = 0;
                    }

                    songPage = 0;
                    this.m_232761_();
                }
        ).m_252987_(listX + s(8), top + s(101), listW - s(16), buttonH()).m_253136_());

        List<Integer> visibleSongs = getVisibleSongIndices();

        // Rows and song buttons have minimum heights, so on small windows the rows stay readable
        // and fewer of them fit.
        int rowH = Math.max(18, s(24));
        int songButtonH = Math.max(14, s(20));

        int firstSongY = top + s(128);
        int pageY = top + s(295);

        int usableSongHeight = pageY - firstSongY - s(8);
        // At scale 1 the usable height is 295-128-8 = 159, and 159/24 gives 6 songs per page. A
        // page never shows fewer than 4 slots, even if they run past the page buttons.
        int songsPerPage = Math.max(4, usableSongHeight / rowH);

        // Last zero-based page. With no visible songs, (-1)/n truncates to 0. With 13 songs at 6
        // per page, 12/6 = 2, so the pages run 0..2.
        int maxPage = Math.max(0, (visibleSongs.size() - 1) / songsPerPage);

        // Pulls back a page left too high after the list shrank, for example after unstarring in
        // favorites-only mode or after a rescan.
        if (songPage > maxPage) {
            songPage = maxPage;
        }

        int start = songPage * songsPerPage;
        int end = Math.min(start + songsPerPage, visibleSongs.size());

        for (int visibleI = start; visibleI < end; visibleI++) {
            int songIndex = visibleSongs.get(visibleI);
            String name = MP4MusicManager.getSongTitle(songIndex);

            // Titles are cut to 16 characters, or to 10 when the scale is under 0.75, and end in
            // dots. A 20-character title at 16 keeps 13 characters plus "...".
            int maxChars = scale < 0.75F ? 10 : 16;

            if (name.length() > maxChars) {
                name = name.substring(0, Math.max(1, maxChars - 3)) + "...";
            }

            // Each row is placed by its offset within the page, not by its position in the whole
            // list.
            int rowY = firstSongY + (visibleI - start) * rowH;

            m_142416_(Button.m_253074_(
                    Component.m_237113_(MP4MusicManager.isFavorite(songIndex) ? "★" : "☆"),
                    button -> {
                        // Starring can change which songs pass the favorites filter and the
                        // favorites-first order, so the whole list is rebuilt.
                        MP4MusicManager.toggleFavorite(songIndex);
                        this.m_232761_();
                    }
            ).m_252987_(listX + s(8), rowY, s(24), songButtonH).m_253136_());

            m_142416_(Button.m_253074_(
                    Component.m_237113_(name),
                    button -> {
                        MP4MusicManager.playSong(songIndex);
                    }
            ).m_252987_(listX + s(36), rowY, listW - s(84), songButtonH).m_253136_());

            m_142416_(Button.m_253074_(
                    Component.m_237113_("+Q"),
                    button -> {
                        MP4MusicManager.addToQueue(songIndex);
                    }
            ).m_252987_(listX + listW - s(44), rowY, s(36), songButtonH).m_253136_());
        }

        m_142416_(Button.m_253074_(
                Component.m_237113_("<"),
                b -> {
                    if (songPage > 0) {
                        songPage--;
                    }
                    this.m_232761_();
                }
        ).m_252987_(listX + s(8), pageY, s(45), buttonH()).m_253136_());

        // Acts only as a page label; its handler does nothing.
        m_142416_(Button.m_253074_(
                Component.m_237113_("Page " + (songPage + 1)),
                b -> {}
        ).m_252987_(listX + s(58), pageY, listW - s(116), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_(">"),
                b -> {
                    // Uses the list captured when this button was built. Every rebuild makes a new
                    // button, so this matches the list on screen.
                    int pageMax = Math.max(0, (visibleSongs.size() - 1) / songsPerPage);

                    if (songPage < pageMax) {
                        songPage++;
                    }

                    this.m_232761_();
                }
        ).m_252987_(listX + listW - s(53), pageY, s(45), buttonH()).m_253136_());

        int controlsY = top + s(195);
        int controlsButtonY = controlsY + s(25);

        m_142416_(Button.m_253074_(
                Component.m_237113_("HUD: " + (MP4MusicManager.isMiniHudEnabled() ? "ON" : "OFF")),
                b -> {
                    MP4MusicManager.toggleMiniHud();
                    this.m_232761_();
                }
        ).m_252987_(rightX + s(220), controlsButtonY + s(50), s(70), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Shuffle: " + (MP4MusicManager.isShuffle() ? "ON" : "OFF")),
                b -> {
                    MP4MusicManager.toggleShuffle();
                    this.m_232761_();
                }
        ).m_252987_(rightX + s(8), controlsButtonY, s(78), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("<<"),
                b -> MP4MusicManager.playPreviousSong()
        ).m_252987_(rightX + s(92), controlsButtonY, s(42), buttonH()).m_253136_());

        // The label is fixed when the button is built, but the handler rechecks the manager's
        // paused state rather than trusting the label.
        m_142416_(Button.m_253074_(
                Component.m_237113_(MP4MusicManager.isPaused() ? "Resume" : "Pause"),
                b -> {
                    if (MP4MusicManager.isPaused()) {
                        MP4MusicManager.resumeSong();
                    } else {
                        MP4MusicManager.pauseSong();
                    }
                    this.m_232761_();
                }
        ).m_252987_(rightX + s(140), controlsButtonY, s(62), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_(">>"),
                b -> MP4MusicManager.playNextSong()
        ).m_252987_(rightX + s(208), controlsButtonY, s(42), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Loop: " + (MP4MusicManager.isAutoNext() ? "ON" : "OFF")),
                b -> {
                    MP4MusicManager.toggleAutoNext();
                    this.m_232761_();
                }
        ).m_252987_(rightX + s(8), controlsButtonY + s(25), s(72), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Stop"),
                b -> {
                    MP4MusicManager.stopSong();
                    this.m_232761_();
                }
        ).m_252987_(rightX + s(84), controlsButtonY + s(25), s(50), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Favs: " + (favoritesOnly ? "ON" : "OFF")),
                b -> {
                    favoritesOnly = !favoritesOnly;
                    songPage = 0;
                    this.m_232761_();
                }
        ).m_252987_(rightX + s(138), controlsButtonY + s(25), s(78), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("-Q"),
                b -> {
                    // Removes queue entry 0, which is the one the render shows as "Next".
                    MP4MusicManager.removeFromQueue(0);
                    this.m_232761_();
                }
        ).m_252987_(rightX + s(220), controlsButtonY + s(25), s(28), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Clear"),
                b -> {
                    MP4MusicManager.clearQueue();
                    this.m_232761_();
                }
        ).m_252987_(rightX + s(252), controlsButtonY + s(25), s(38), buttonH()).m_253136_());

        int volumeY = top + s(285);

        // Steps the volume by 0.1 from its current value. No clamping is done here; the result
        // goes straight to setVolume.
        m_142416_(Button.m_253074_(
                Component.m_237113_("Vol -"),
                b -> MP4MusicManager.setVolume(MP4MusicManager.getVolume() - 0.1F)
        ).m_252987_(rightX + s(58), volumeY + s(40), s(82), buttonH()).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Vol +"),
                b -> MP4MusicManager.setVolume(MP4MusicManager.getVolume() + 0.1F)
        ).m_252987_(rightX + rightW - s(140), volumeY + s(40), s(82), buttonH()).m_253136_());

        int bottomY = top + panelH + s(4);
        int bottomGap = s(10);
        // Four equal buttons with three gaps fill the panel width. At scale 1 each button is
        // (620-30)/4 = 147 wide.
        int bottomButtonW = (panelW - bottomGap * 3) / 4;

        m_142416_(Button.m_253074_(
                Component.m_237113_("Refresh"),
                b -> {
                    MP4MusicManager.scanSongs();
                    songPage = 0;
                    this.m_232761_();
                }
        ).m_252987_(left, bottomY, bottomButtonW, Math.max(18, s(25))).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Open Folder"),
                b -> {
                    File musicFolder = new File(Minecraft.m_91087_().f_91069_, "jeffmod/music");

                    // Creates the folder on first use, so it exists before it is passed on below.
                    if (!musicFolder.exists()) {
                        musicFolder.mkdirs();
                    }

                    Util.m_137581_().m_137644_(musicFolder);
                }
        ).m_252987_(left + bottomButtonW + bottomGap, bottomY, bottomButtonW, Math.max(18, s(25))).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Premade Sounds"),
                b -> Util.m_137581_().m_137646_(
                        "https://mega.nz/file/FILE_ID#FILE_KEY"
                )
        ).m_252987_(left + (bottomButtonW + bottomGap) * 2, bottomY, bottomButtonW, Math.max(18, s(25))).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_("Close"),
                b -> this.f_96541_.m_91152_(null)
        ).m_252987_(left + (bottomButtonW + bottomGap) * 3, bottomY, bottomButtonW, Math.max(18, s(25))).m_253136_());
    }

    /**
     * The override delegates to the rebuild method, so the first layout and every later one take
     * the same path.
     */
    @Override
    protected void m_7856_() {
        this.m_232761_();
    }

    /**
     * Draws the background, panels, text and bars first, then makes the inherited render call
     * last, after everything drawn here.
     */
    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(gui);

        // Uses the same layout arithmetic as the builder and the mouse handler. Change all three
        // together, or the drawing and the click areas will drift apart from the buttons.
        int panelW = s(620);
        int panelH = s(355);

        int left = (this.f_96543_ - panelW) / 2;
        int top = s(45);

        int gap = s(20);

        int listX = left + s(12);
        int listW = s(285);

        int rightX = listX + listW + gap;
        int rightW = panelW - s(24) - listW - gap;

        gui.m_280137_(
                this.f_96547_,
                "MP4 Player",
                this.f_96543_ / 2,
                s(18),
                CYAN
        );

        gui.m_280137_(
                this.f_96547_,
                "Songs: " + MP4MusicManager.getSongCount()
                        + "   Favorites: " + MP4MusicManager.getFavoriteCount()
                        + "   Queue: " + MP4MusicManager.getQueueSize(),
                this.f_96543_ / 2,
                s(35),
                WHITE
        );

        // Draws the list panel, the now-playing panel, the controls panel and the volume panel,
        // from top to bottom.
        drawPanel(gui, listX, top + s(25), listW, s(315), CYAN);
        drawPanel(gui, rightX, top + s(25), rightW, s(165), CYAN);
        drawPanel(gui, rightX, top + s(195), rightW, s(76), 0xFF3366FF);
        drawPanel(gui, rightX, top + s(285), rightW, s(80), PINK);

        gui.m_280488_(
                this.f_96547_,
                favoritesOnly ? "FAVORITES" : "SONGS",
                listX + s(10),
                top + s(34),
                CYAN
        );

        gui.m_280488_(
                this.f_96547_,
                "PLAYLIST: " + playlistName(),
                listX + s(10),
                top + s(119),
                PINK
        );

        gui.m_280488_(
                this.f_96547_,
                "NOW PLAYING",
                rightX + s(10),
                top + s(34),
                CYAN
        );

        gui.m_280488_(
                this.f_96547_,
                "CONTROLS",
                rightX + s(10),
                top + s(204),
                CYAN
        );

        gui.m_280488_(
                this.f_96547_,
                "VOLUME",
                rightX + s(10),
                top + s(294),
                PINK
        );

        int coverSize = s(72);
        int coverX = rightX + s(18);
        int coverY = top + s(58);

        drawAlbumCover(gui, coverX, coverY, coverSize);

        int textX = coverX + coverSize + s(12);

        // Now-playing lines are shortened to 18 characters, or to 12 on small scales. A null value
        // from the manager becomes an empty line.
        String currentSong = shorten(
                MP4MusicManager.getCurrentSongName(),
                uiScale() < 0.75F ? 12 : 18
        );

        String artist = shorten(
                MP4MusicManager.getCurrentArtist(),
                uiScale() < 0.75F ? 12 : 18
        );

        String album = shorten(
                MP4MusicManager.getCurrentAlbum(),
                uiScale() < 0.75F ? 12 : 18
        );

        gui.m_280488_(this.f_96547_, currentSong, textX, top + s(60), WHITE);
        gui.m_280488_(this.f_96547_, artist, textX, top + s(77), CYAN);
        gui.m_280488_(this.f_96547_, album, textX, top + s(94), WHITE);

        gui.m_280488_(
                this.f_96547_,
                MP4MusicManager.isPlaying() ? "Playing" : MP4MusicManager.isPaused() ? "Paused" : "Stopped",
                textX,
                top + s(111),
                MP4MusicManager.isPlaying() ? GREEN : WHITE
        );

        drawProgressBar(gui, rightX + s(18), top + s(130), rightW - s(36), Math.max(4, s(8)));

        List<String> queueNames = MP4MusicManager.getQueueSongNames();

        // Shows only the head of the queue; the count appears in the header line.
        if (!queueNames.isEmpty()) {
            gui.m_280488_(
                    this.f_96547_,
                    "Next: " + shorten(queueNames.get(0), 24),
                    rightX + s(18),
                    top + s(145),
                    WHITE
            );
        } else {
            gui.m_280488_(
                    this.f_96547_,
                    "Next: Empty",
                    rightX + s(18),
                    top + s(145),
                    WHITE
            );
        }

        // While something is playing the bars move with the playback position; otherwise a fixed,
        // dimmer pattern is shown.
        if (MP4MusicManager.isPlaying()) {
            drawVisualizer(gui, rightX + s(18), top + s(158), rightW - s(36), s(22));
        } else {
            drawIdleVisualizer(gui, rightX + s(18), top + s(158), rightW - s(36), s(22));
        }

        drawVolumeBar(gui, rightX + s(18), top + s(308), rightW - s(36), Math.max(4, s(7)));

        List<File> songs = MP4MusicManager.getSongs();
        List<Integer> visibleSongs = getVisibleSongIndices();

        // "No songs at all" is checked first; "none passing the filters" is shown only when songs
        // exist.
        if (songs.isEmpty()) {
            gui.m_280137_(
                    this.f_96547_,
                    "No .ogg songs found",
                    listX + listW / 2,
                    top + s(165),
                    WHITE
            );

            gui.m_280137_(
                    this.f_96547_,
                    "Use Open Folder",
                    listX + listW / 2,
                    top + s(181),
                    WHITE
            );
        } else if (visibleSongs.isEmpty()) {
            gui.m_280137_(
                    this.f_96547_,
                    "No matches found",
                    listX + listW / 2,
                    top + s(165),
                    WHITE
            );

            gui.m_280137_(
                    this.f_96547_,
                    "Try another search / playlist",
                    listX + listW / 2,
                    top + s(181),
                    WHITE
            );
        }

        super.m_88315_(gui, mouseX, mouseY, partialTick);
    }

    /**
     * Stretches the full 128x128 texture into a size-by-size square, then draws the same border
     * call that drawPanel uses, in cyan.
     */
    private void drawAlbumCover(GuiGraphics gui, int x, int y, int size) {
        gui.m_280411_(
                MP4MusicManager.getCurrentCoverTexture(),
                x,
                y,
                size,
                size,
                0.0F,
                0.0F,
                128,
                128,
                128,
                128
        );

        gui.m_280637_(
                x,
                y,
                size,
                size,
                CYAN
        );
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int panelW = s(620);

        int left = (this.f_96543_ - panelW) / 2;
        int top = s(45);

        int gap = s(20);

        int listX = left + s(12);
        int listW = s(285);

        int rightX = listX + listW + gap;
        int rightW = panelW - s(24) - listW - gap;

        int progressX = rightX + s(18);
        int progressY = top + s(130);
        int progressW = rightW - s(36);
        int progressH = Math.max(4, s(8));

        // Clicking the progress bar seeks to that position
        if (isInside(mouseX, mouseY, progressX, progressY, progressW, progressH)) {
            // For example, a click 75 px into a 300 px bar gives 0.25, which seeks to a quarter of
            // the song length.
            float percent = (float) ((mouseX - progressX) / progressW);
            percent = Math.max(0.0F, Math.min(1.0F, percent));

            float length = MP4MusicManager.getSongLengthSeconds();
            MP4MusicManager.seekToSeconds(length * percent);

            return true;
        }

        int volumeX = rightX + s(18);
        int volumeY = top + s(308);
        int volumeW = rightW - s(36);
        int volumeH = Math.max(4, s(7));

        if (isInside(mouseX, mouseY, volumeX, volumeY, volumeW, volumeH)) {
            // Not clamped here. Inside the inclusive bounds the value stays within 0..1, reaching
            // 1 at the right edge.
            float volume = (float) ((mouseX - volumeX) / volumeW);
            MP4MusicManager.setVolume(volume);
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Shortcuts are disabled while typing in the search box
        if (searchBox != null && searchBox.m_93696_()) {
            return super.m_7933_(keyCode, scanCode, modifiers);
        }

        // Space: pause / resume
        if (keyCode == 32) {
            if (MP4MusicManager.isPaused()) {
                MP4MusicManager.resumeSong();
            } else {
                MP4MusicManager.pauseSong();
            }

            this.m_232761_();
            return true;
        }

        // Left arrow: previous song
        if (keyCode == 263) {
            MP4MusicManager.playPreviousSong();
            this.m_232761_();
            return true;
        }

        // Right arrow: next song
        if (keyCode == 262) {
            MP4MusicManager.playNextSong();
            this.m_232761_();
            return true;
        }

        // S: stop
        if (keyCode == 83) {
            MP4MusicManager.stopSong();
            this.m_232761_();
            return true;
        }

        // R: rescan songs
        if (keyCode == 82) {
            MP4MusicManager.scanSongs();
            songPage = 0;
            this.m_232761_();
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Both edges are inclusive, so a click exactly on x+w or y+h counts as inside.
     */
    private boolean isInside(double mouseX, double mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
    }

    /**
     * Returns an empty string for null. Longer text keeps maxChars-3 characters plus "...", so
     * with 18 a 25-character string becomes 15 characters plus dots. At least one character is
     * always kept, even when maxChars is 3 or less.
     */
    private String shorten(String text, int maxChars) {
        if (text == null) {
            return "";
        }

        if (text.length() <= maxChars) {
            return text;
        }

        return text.substring(0, Math.max(1, maxChars - 3)) + "...";
    }

    /**
     * Draws the outer translucent fill, then a darker fill inset by 2 px, then a border in the
     * given colour.
     */
    private void drawPanel(GuiGraphics gui, int x, int y, int w, int h, int lineColor) {
        gui.m_280509_(x, y, x + w, y + h, PANEL);
        gui.m_280509_(x + 2, y + 2, x + w - 2, y + h - 2, PANEL_DARK);
        gui.m_280637_(x, y, w, h, lineColor);
    }

    private void drawProgressBar(GuiGraphics gui, int x, int y, int w, int h) {
        float length = MP4MusicManager.getSongLengthSeconds();
        float progress = MP4MusicManager.getProgressSeconds();

        // A zero or negative length counts as 0% rather than dividing by zero. For example, 45 s
        // of 180 s gives 0.25, filling a quarter of the width.
        float percent = length <= 0.0F ? 0.0F : progress / length;
        percent = Math.max(0.0F, Math.min(1.0F, percent));

        gui.m_280509_(x, y, x + w, y + h, 0xFF333333);
        gui.m_280509_(x, y, x + (int) (w * percent), y + h, CYAN);
        gui.m_280637_(x, y, w, h, WHITE);

        // Elapsed time is drawn on the left and total length near the right end, both s(13) above
        // the bar.
        gui.m_280488_(this.f_96547_, formatTime(progress), x, y - s(13), WHITE);
        gui.m_280488_(this.f_96547_, formatTime(length), x + w - s(28), y - s(13), WHITE);
    }

    // Fake spectrum animated from the playback position
    private void drawVisualizer(GuiGraphics gui, int x, int y, int w, int h) {
        // There are 24 bars, and each is the width left after the gaps, divided by 24, but at
        // least 2 px. Narrow panels can push the last bars past w.
        int bars = 24;
        int gap = Math.max(1, s(2));
        int barW = Math.max(2, (w - gap * (bars - 1)) / bars);

        float progress = MP4MusicManager.getProgressSeconds();

        for (int i = 0; i < bars; i++) {
            double waveA = Math.sin((progress * 4.0F) + (i * 0.75F));
            double waveB = Math.sin((progress * 7.0F) + (i * 1.35F));

            // Two sines, each in -1..1, sum to -2..2; adding 2 and dividing by 4 maps that range
            // onto 0..1.
            double combined = (waveA + waveB + 2.0D) / 4.0D;

            // Heights run from 25% to 100% of h, never below s(4). For example, combined 0.5 with
            // h 22 gives (int)(22*0.625) = 13.
            int barH = Math.max(s(4), (int) (h * (0.25D + combined * 0.75D)));
            int barX = x + i * (barW + gap);
            int barY = y + h - barH;

            gui.m_280509_(
                    barX,
                    barY,
                    barX + barW,
                    y + h,
                    CYAN
            );
        }
    }

    private void drawIdleVisualizer(GuiGraphics gui, int x, int y, int w, int h) {
        int bars = 24;
        int gap = Math.max(1, s(2));
        int barW = Math.max(2, (w - gap * (bars - 1)) / bars);

        for (int i = 0; i < bars; i++) {
            // Fixed staircase heights of s(4), s(6), s(8) and s(10), repeating every four bars.
            int barH = s(4 + (i % 4 * 2));
            int barX = x + i * (barW + gap);
            int barY = y + h - barH;

            gui.m_280509_(
                    barX,
                    barY,
                    barX + barW,
                    y + h,
                    0x6655FFFF
            );
        }
    }

    private void drawVolumeBar(GuiGraphics gui, int x, int y, int w, int h) {
        float volume = MP4MusicManager.getVolume();
        // The fill is truncated to whole pixels; a volume of 0.5 on a 200 px bar fills 100 px.
        int filled = (int) (w * volume);

        gui.m_280509_(x, y, x + w, y + h, 0xFF333333);
        gui.m_280509_(x, y, x + filled, y + h, PINK);
        gui.m_280637_(x, y, w, h, WHITE);
    }

    private String formatTime(float seconds) {
        // Zero, negative and NaN-free sub-zero inputs all show "0:00".
        if (seconds <= 0.0F) {
            return "0:00";
        }

        // Drops the fraction, so 125.9 s becomes 2:05; seconds under 10 are zero-padded.
        int total = (int) seconds;
        int mins = total / 60;
        int secs = total % 60;

        return mins + ":" + (secs < 10 ? "0" + secs : secs);
    }
}
