package com.cyranor.uitls.bean;

/** A local music file to record over. */
public class MusicData {
    private final String name;
    private final String path;

    public MusicData(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
