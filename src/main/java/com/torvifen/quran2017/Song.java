/*
 * Both fields are package-visible and mutable, and the constructor stores its values unchecked,
 * nulls included.
 */
package com.torvifen.quran2017;

/**
 * One entry of a player screen's list: the stream URL it plays and the title its row shows.
 */
public class Song {
    String Path;
    String Titles;

    public Song(String Path, String Titles) {
        this.Path = Path;
        this.Titles = Titles;
    }
}
